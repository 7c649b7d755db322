package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AppCompatActivity;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.geometry.ui.GeometricDismissListener;
import app.geometry.ui.RadioPairVisibilityUpdater;
import app.geometry.ui.RadioVisibilityUpdater;
import app.geometry.ui.TrapezoidOptionsListener;
import app.geometry.ui.TrapezoidTextViewUpdater;

/**
 * Options-menu screen for the shape picked by shapeType and shapeVariant. The options dialog shows
 * a legend and picture for that shape and a list of "given | unknowns" choices. selectedOption, a
 * 0-based index into options a to p, carries the choice from one opening to the next.
 */
public class Geometric_trap_calcula_1 extends AppCompatActivity {


    public WebView wv;

    // HTML entities for the angle symbols shown in the labels
    public String gammaSymbol  = "&gamma;";
    /**
     * These are HTML entities, so they show as Greek letters only where the text is parsed as
     * HTML.
     */
    public String alphaSymbol  = "&#945;";
    public String betaSymbol = "&#946;";

    /**
     * The branches below handle only 6, 7, 8, 10, 13 and 14. Any other value leaves the dialog's
     * legend, picture and options as the layout defines them.
     */
    public int shapeType = 0;
    /**
     * Types 8, 10, 13 and 14 read this as 0 or 1. Any other value skips the variant-specific
     * labels and pictures for those types.
     */
    public int shapeVariant = 0;
    /**
     * Values 0 to 15 map to option_a to option_p. A value outside that range checks nothing, so
     * the layout's default stays.
     */
    public int selectedOption = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only this menu item is handled here. Every other item goes to the superclass below.
        if (id == R.id.action_options) {

            // A new dialog is built on each tap, so labels and hidden options never carry over
            // between openings. Only the three int fields carry state.
            Dialog dialog = new Dialog(Geometric_trap_calcula_1.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.for_triangle_start_end);

            // This is called after setContentView so it applies to the inflated layout. Full width
            // gives the long option labels room to wrap, and the height follows the content.
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            final Button ok = (Button) dialog.findViewById(R.id.dialog_ok);

            final Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel);

            final ImageView imageView = (ImageView) dialog.findViewById(
                    R.id.dialog_img);

            final RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.time_start_nd_end);

            final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.options_selector);

            final TextView textView = (TextView) dialog.findViewById(R.id.dialog_start_time_text);

            final TextView textView1 = (TextView) dialog.findViewById(R.id.param_text);

            final RadioButton Rb_1 = (RadioButton) dialog.findViewById(R.id.option_a);
            final RadioButton Rb_2 = (RadioButton) dialog.findViewById(R.id.option_b);
            final RadioButton Rb_3 = (RadioButton) dialog.findViewById(R.id.option_c);
            final RadioButton Rb_4 = (RadioButton) dialog.findViewById(R.id.option_d);
            final RadioButton Rb_5 = (RadioButton) dialog.findViewById(R.id.option_e);
            final RadioButton Rb_6 = (RadioButton) dialog.findViewById(R.id.option_f);
            final RadioButton Rb_7 = (RadioButton) dialog.findViewById(R.id.option_g);
            final RadioButton Rb_8 = (RadioButton) dialog.findViewById(R.id.option_h);
            final RadioButton Rb_9 = (RadioButton) dialog.findViewById(R.id.option_i);
            final RadioButton Rb_10 = (RadioButton) dialog.findViewById(R.id.option_j);
            final RadioButton Rb_11 = (RadioButton) dialog.findViewById(R.id.option_k);
            final RadioButton Rb_12 = (RadioButton) dialog.findViewById(R.id.option_l);
            final RadioButton Rb_13 = (RadioButton) dialog.findViewById(R.id.option_m);
            final RadioButton Rb_14 = (RadioButton) dialog.findViewById(R.id.option_n);
            final RadioButton Rb_15 = (RadioButton) dialog.findViewById(R.id.option_o);
            final RadioButton Rb_16 = (RadioButton) dialog.findViewById(R.id.option_p);

            // Restore the previously chosen option
            if(selectedOption==0){

                Rb_1.setChecked(true);

            } else if(selectedOption==1){

                Rb_2.setChecked(true);

            } else if(selectedOption==2){

                Rb_3.setChecked(true);

            } else if(selectedOption==3){

                Rb_4.setChecked(true);

            } else if(selectedOption==4){

                Rb_5.setChecked(true);

            } else if(selectedOption==5){

                Rb_6.setChecked(true);

            } else if(selectedOption==6){

                Rb_7.setChecked(true);

            } else if(selectedOption==7){

                Rb_8.setChecked(true);

            } else if(selectedOption==8){

                Rb_9.setChecked(true);

            } else if(selectedOption==9){

                Rb_10.setChecked(true);

            } else if(selectedOption==10){

                Rb_11.setChecked(true);

            } else if(selectedOption==11){

                Rb_12.setChecked(true);

            } else if(selectedOption==12){

                Rb_13.setChecked(true);

            } else if(selectedOption==13){

                Rb_14.setChecked(true);

            } else if(selectedOption==14){

                Rb_15.setChecked(true);

            } else if(selectedOption==15){

                Rb_16.setChecked(true);

            }


            // Legend text and picture for the current shape
            if(shapeType==6){

                // Type 6 shows the parallelogram picture. Its legend goes through
                // TrapezoidTextViewUpdater as a builder, the beta symbol and a tail string,
                // instead of through setHtmlText.
                TrapezoidTextViewUpdater.appendAndShow(
                        new StringBuilder("<font color='#ffffff'>a, b:</font>" + "Sides Length " +
                                "<font color='#ffffff'>").append(alphaSymbol).append(", "),
                        betaSymbol,
                        " :</font>" + "Sides Angles " +
                                "<br/>  <font color='#ffffff'>D1, D2 :</font> " + "Diagonals -" + " <font color='#ffffff'>h :</font> "+
                                "Height " + "<br/> <font color='#ffffff'>A :</font> " + "Area " +
                                "- " + "<font color='#ffffff'>P :</font> " + "Perimeter",
                        Geometric_trap_calcula_1.this,
                        textView1);
                imageView.setImageResource(R.drawable.mui_parallelogram);

            }
            else if(shapeType==7){

                setHtmlText(textView1,
                        "<font color='#ffffff'>a, b, c, d :</font>"+"Sides Length" +
                                "<br/> <font color='#ffffff'>A :</font>"+"Area " +
                                " <font color='#ffffff'>P :</font> "+"Perimeter ");

                imageView.setImageResource(R.drawable.mui_quadrilateral);

            }

            else if(shapeType == 8){

                // For type 8 the variant picks both the picture and the legend. Any other variant
                // leaves both at the layout defaults.
                if(shapeVariant == 0){

                    imageView.setImageResource(R.drawable.mui_trapezium_a);

                    setHtmlText(textView1,
                            "<font color='#ffffff'>a, b, c, d :</font>"+"Sides Length " +
                                    "<font color='#ffffff'>" + alphaSymbol + ", " + betaSymbol + "," + gammaSymbol+ " :</font>"+"Sides Angles " +
                                    "<br/>  <font color='#ffffff'>D1, D2 :</font> "+"Diagonals -" +
                                    " <font color='#ffffff'> <font color='#ffffff'>A :</font> "+"Area " +
                                    "- " + "<font color='#ffffff'>P :</font> "+"Perimeter");

                }
                else if (shapeVariant == 1){

                    setHtmlText(textView1,
                            "<font color='#ffffff'>a, b, c, d :</font>"+"Sides Length "+
                                    "<font color='#ffffff'> h:</font> "+"Height " +
                                    "<font color='#ffffff'> w:</font> "+ "Width " +
                                    "<br/> <font color='#ffffff'>A :</font> "+"Area -" +
                                    " <font color='#ffffff'>P :</font> "+"Perimeter");

                    imageView.setImageResource(R.drawable.mui_trapezium_b);

                }

            }

            else if(shapeType == 10){

                // For type 10, variant 0 describes the polygon by side and count. Variant 1 adds
                // the inner and outer circle radii.
                if(shapeVariant == 0){

                    imageView.setImageResource(R.drawable.mui_polygon_a);

                    setHtmlText(textView1,
                            "<font color='#ffffff'>a: </font>"+"Side Length " +
                                    "<font color='#ffffff'> n : </font> "+"Total no.of Sides " +
                                    "<br/><font color='#ffffff'> A:</font> "+"Area " +
                                    "<font color='#ffffff'>- P :</font> "+"Perimeter " +
                                    "<font color='#ffffff'>" + betaSymbol + " :</font>" + " Angle between Sides");

                } else if(shapeVariant==1){

                    imageView.setImageResource(R.drawable.mui_polygon_b);

                    setHtmlText(textView1,
                            "<font color='#ffffff'>r: </font>"+"Inner Circle Radius "+
                                    "- <font color='#ffffff'> R : </font> "+"Outer Circle Radius"+
                                    "<br/> <font color='#ffffff'> a : </font> "+"Side Length "+
                                    "- <font color='#ffffff'> n : </font> "+"Total no.of Sides " +
                                    "<br/> <font color='#ffffff'> A:</font> "+"Area " +
                                    "<font color='#ffffff'>- P :</font> "+"Perimeter " +
                                    "<font color='#ffffff'>" + betaSymbol + " :</font>" + " Angle between Sides");
                }

            }

            else if (shapeType == 13){

                // For type 13, variant 0 uses breadth and length. Variant 1 uses an end angle with
                // inner and outer lengths.
                if(shapeVariant == 0){

                    imageView.setImageResource(R.drawable.mui_annulus_a);

                    setHtmlText(textView1,
                            "<font color='#ffffff'>r: </font>"+"Inner Circle Radius "+
                                    "- <font color='#ffffff'> R : </font> "+"Outer Circle Radius"+
                                    "<br/> <font color='#ffffff'> b : </font> "+"Breadth "+
                                    "- <font color='#ffffff'> l : </font> "+"Length " +
                                    "<br/> <font color='#ffffff'> A:</font> "+"Area " +
                                    "<font color='#ffffff'>- P :</font> "+"Perimeter");
                }
                else if(shapeVariant==1){

                    imageView.setImageResource(R.drawable.mui_annulus_b);

                    setHtmlText(textView1,
                            "<font color='#ffffff'>r: </font>"+"Inner Circle Radius "+
                                    "- <font color='#ffffff'> R : </font> "+"Outer Circle Radius"+
                                    "<br/> <font color='#ffffff'> θ&deg; : </font> "+"End Angle " +
                                    "- <font color='#ffffff'> l : </font>" + "Inner Length" +
                                    " - <font color='#ffffff'> L : </font>"+ "Outer Length " +
                                    "<br/><font color='#ffffff'> A:</font> "+"Area " +
                                    "<font color='#ffffff'>- P :</font> "+"Perimeter");
                }

            }

            else if(shapeType == 14){

                // The torus picture is set before the variant check, so a variant other than 0 or
                // 1 still shows it, though the legend stays at the layout text.
                imageView.setImageResource(R.drawable.mui_torus_a);

                if(shapeVariant == 0){

                    imageView.setImageResource(R.drawable.mui_torus_a);

                    setHtmlText(textView1,
                            "<font color='#ffffff'>r: </font>"+"Internal Circle Radius "+
                                    "- <font color='#ffffff'> R : </font> "+"Center Circle Radius"+
                                    "<br/> <font color='#ffffff'> b : </font> "+"Breadth "+
                                    "- <font color='#ffffff'> a : </font> "+"Hollow Radius " +
                                    "<br/> <font color='#ffffff'> S:</font> "+"Surface Area " +
                                    "<font color='#ffffff'>- V :</font> "+ "Volume");
                }

                else if (shapeVariant == 1){

                    imageView.setImageResource(R.drawable.mui_torus_b);

                    setHtmlText(textView1,
                            "<font color='#ffffff'>r: </font>"+"Internal Circle Radius "+
                                    "- <font color='#ffffff'> R : </font> "+"Center Circle Radius"+
                                    "<br/> <font color='#ffffff'> " +alphaSymbol+" : </font> "+"End points angle " +
                                    "- <font color='#ffffff'> L : </font> "+"Length " +
                                    "<br/> <font color='#ffffff'> S:</font> "+"Surface Area " +
                                    "<font color='#ffffff'>- V :</font> "+"Volume");
                }

            }

            // Option labels and visibility of the unused options
            if(shapeType == 6){

                // Type 6 offers six options, a to f. Options g to p are hidden below.
                setButtonHtml(Rb_1, " a, b, " + alphaSymbol + "&deg; | "+ "" + betaSymbol + "&deg;=? h=? A=? P=? D1=? " +
                        "D2=? θ&deg;=? " + gammaSymbol + "&deg;=?");
                setButtonHtml(Rb_2, " a, b, " + betaSymbol + "&deg; |  "+ "" + alphaSymbol + "&deg;=? h=? A=? P=? D1=? " +
                        "D2=? θ&deg;=? " + gammaSymbol + "&deg;=?");
                setButtonHtml(Rb_3, " a, b, D1 | " + alphaSymbol + "&deg;=? "+ "" + betaSymbol + "&deg;=? h=? A=? P=? " +
                        "D2=? θ&deg;=? " + gammaSymbol + "&deg;=?");
                setButtonHtml(Rb_4, " a, b, D2 | " + alphaSymbol + "&deg;=? "+ "" + betaSymbol + "&deg;=? h=? A=? P=? " +
                        "D1=? θ&deg;=? " + gammaSymbol + "&deg;=?");
                setButtonHtml(Rb_5, " D1, D2, θ&deg; | "+ "" + "a=? b=? " + alphaSymbol + "&deg;=? " + betaSymbol + "&deg;=? " +
                        "h=? A=? P=?  " + gammaSymbol + "&deg;=?");
                setButtonHtml(Rb_6, " A, P, h | "+ "" + "a=? b=? " + alphaSymbol + "&deg;=? " + betaSymbol + "&deg;=? " +
                        "D1=?, D2=?, θ&deg=?;   " + gammaSymbol + "&deg;=?");

                RadioVisibilityUpdater.setVisibilities(Rb_7,
                        View.GONE, View.INVISIBLE, Rb_8, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_8,
                        View.INVISIBLE, Rb_9, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_10,
                        View.GONE, View.INVISIBLE, Rb_11, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_11,
                        View.INVISIBLE, Rb_12, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_13,
                        View.GONE, View.INVISIBLE, Rb_14, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_14,
                        View.INVISIBLE, Rb_15, View.GONE, View.INVISIBLE);

                Rb_16.setVisibility(View.GONE);
                Rb_16.setVisibility(View.INVISIBLE);

            } else if(shapeType == 7){

                // Type 7 offers one option: all four sides give area and perimeter. Options b to p
                // are hidden.
                setButtonHtml(Rb_1, " a , b, c, d | A=? P=?");

                RadioVisibilityUpdater.setVisibilities(Rb_2,
                        View.GONE, View.INVISIBLE, Rb_3, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_3,
                        View.INVISIBLE, Rb_4, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_5,
                        View.GONE, View.INVISIBLE, Rb_6, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_6,
                        View.INVISIBLE, Rb_7, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_8,
                        View.GONE, View.INVISIBLE, Rb_9, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_9,
                        View.INVISIBLE, Rb_10, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_11,
                        View.GONE, View.INVISIBLE, Rb_12, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_12,
                        View.INVISIBLE, Rb_13, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_14,
                        View.GONE, View.INVISIBLE, Rb_15, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_15,
                        View.INVISIBLE, Rb_16, View.GONE, View.INVISIBLE);

            } else if(shapeType == 8){

                // Variant 0 offers one option and hides b to d here. Variant 1 labels a to d
                // instead.
                if(shapeVariant == 0){

                    setButtonHtml(Rb_1, "a, b, c, d |A=? P=? d_1=? d_2=? h=? "+alphaSymbol+"&deg;=? ");

                    RadioVisibilityUpdater.setVisibilities(Rb_2,
                            View.GONE, View.INVISIBLE, Rb_3, View.GONE);
                    RadioPairVisibilityUpdater.setVisibilities(Rb_3,
                            View.INVISIBLE, Rb_4, View.GONE, View.INVISIBLE);

                }
                // This is a plain if rather than else-if, which works only because the two variant
                // values cannot both match.
                if(shapeVariant == 1){

                    setButtonHtml(Rb_1, "a, c, h |A=? P=? d_1=? d_2=? h=? "+alphaSymbol+"&deg;=? ");
                    setButtonHtml(Rb_2, "w, a |"+alphaSymbol+"&deg;=? "+betaSymbol+"&deg;=? d_1=? d_2=? A=? P=? ");
                    setButtonHtml(Rb_3, "w, c|a=? A=? P=? ");
                    setButtonHtml(Rb_4, "w, h|a=? A=? P=? ");
                }

                // For type 8, options e to p are hidden whatever the variant, so at most a to d
                // can show.
                RadioVisibilityUpdater.setVisibilities(Rb_5, View.INVISIBLE,
                        View.GONE, Rb_6, View.INVISIBLE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_6,
                        View.GONE, Rb_7, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_8,
                        View.GONE, View.INVISIBLE, Rb_9, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_9,
                        View.INVISIBLE, Rb_10, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_11,
                        View.GONE, View.INVISIBLE, Rb_12, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_12,
                        View.INVISIBLE, Rb_13, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_14,
                        View.GONE, View.INVISIBLE, Rb_15, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_15,
                        View.INVISIBLE, Rb_16, View.GONE, View.INVISIBLE);



            } else if (shapeType == 10){

                // Variant 0 offers only option a and hides b to e. Variant 1 labels all of a to e.
                if(shapeVariant == 0){

                    setButtonHtml(Rb_1, "a, n | A=? P=? D=?");

                    RadioVisibilityUpdater.setVisibilities(Rb_2,
                            View.INVISIBLE, View.GONE, Rb_3, View.INVISIBLE);
                    RadioPairVisibilityUpdater.setVisibilities(Rb_3,
                            View.GONE, Rb_4, View.INVISIBLE, View.GONE);

                    // Variant 1 uses option e, so only variant 0 hides it.
                    Rb_5.setVisibility(View.INVISIBLE);
                    Rb_5.setVisibility(View.GONE);

                }

                else if(shapeVariant == 1){

                    setButtonHtml(Rb_1, "n , r |A=? P=?");
                    setButtonHtml(Rb_2, "n, R |"+betaSymbol+"&deg;=? A=? P=?");
                    setButtonHtml(Rb_3, "n, a, r |"+betaSymbol+"&deg;| A=? L=? ");
                    setButtonHtml(Rb_4, "n, d |A=? P=? "+betaSymbol+"&deg;=? ");
                    setButtonHtml(Rb_5, "n, D |A=? P=? "+betaSymbol+"&deg;=? ");

                }

                // For type 10, options f to p are hidden for both variants.
                RadioVisibilityUpdater.setVisibilities(Rb_6,
                        View.INVISIBLE, View.GONE, Rb_7, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_7,
                        View.INVISIBLE, Rb_8, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_9,
                        View.GONE, View.INVISIBLE, Rb_10, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_10,
                        View.INVISIBLE, Rb_11, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_12,
                        View.GONE, View.INVISIBLE, Rb_13, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_13,
                        View.INVISIBLE, Rb_14, View.GONE, View.INVISIBLE);

                Rb_15.setVisibility(View.GONE);
                Rb_15.setVisibility(View.INVISIBLE);

                Rb_16.setVisibility(View.GONE);
                Rb_16.setVisibility(View.INVISIBLE);

            } else if (shapeType == 13){

                // Variant 0 offers five options, a to e, each pairing two known values.
                if(shapeVariant == 0){

                    setButtonHtml(Rb_1, "r, R | A=? P=? b=? l=?");
                    setButtonHtml(Rb_2, "R, A | r=? P=? b=? l=?");
                    setButtonHtml(Rb_3, "r, A | R=? P=? b=? l=?");
                    setButtonHtml(Rb_4, "R, P | r=? A=? b=? l=?");
                    setButtonHtml(Rb_5, "r, P | R=? A=? b=? l=?");

                } else if(shapeVariant == 1){

                    // Variant 1 offers only a and b. Options c to e are hidden in this branch.
                    setButtonHtml(Rb_1, "r, R, θ&deg; | A=? P=? l=? L=?");
                    Rb_2.setText("r,R,A | θ&deg;=? P=? l=? L=?" );

                    Rb_3.setVisibility(View.INVISIBLE);
                    Rb_3.setVisibility(View.GONE);

                    RadioVisibilityUpdater.setVisibilities(Rb_4,
                            View.GONE, View.INVISIBLE, Rb_5, View.GONE);
                    Rb_5.setVisibility(View.INVISIBLE);

                }

                // For type 13, options f to p are hidden for both variants.
                RadioVisibilityUpdater.setVisibilities(Rb_6,
                        View.INVISIBLE, View.GONE, Rb_7, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_7,
                        View.INVISIBLE, Rb_8, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_9,
                        View.GONE, View.INVISIBLE, Rb_10, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_10,
                        View.INVISIBLE, Rb_11, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_12,
                        View.GONE, View.INVISIBLE, Rb_13, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_13,
                        View.INVISIBLE, Rb_14, View.GONE, View.INVISIBLE);

                Rb_15.setVisibility(View.GONE);
                Rb_15.setVisibility(View.INVISIBLE);

                Rb_16.setVisibility(View.GONE);
                Rb_16.setVisibility(View.INVISIBLE);

            } else if (shapeType == 14){

                // Type 14 offers a single option in either variant. Only its label differs.
                if (shapeVariant == 0){

                    setButtonHtml(Rb_1, "r, R | S=? V=? a=? b=?");

                }

                else if(shapeVariant == 1){

                    setButtonHtml(Rb_1, "r, R, "+alphaSymbol+"&deg; | S=? L=? V=?");

                }

                // For type 14, options b to p are always hidden.
                RadioVisibilityUpdater.setVisibilities(Rb_2,
                        View.GONE, View.INVISIBLE, Rb_3, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_3,
                        View.INVISIBLE, Rb_4, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_5,
                        View.GONE, View.INVISIBLE, Rb_6, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_6,
                        View.INVISIBLE, Rb_7, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_8,
                        View.GONE, View.INVISIBLE, Rb_9, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_9,
                        View.INVISIBLE, Rb_10, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_11,
                        View.GONE, View.INVISIBLE, Rb_12, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_12,
                        View.INVISIBLE, Rb_13, View.GONE, View.INVISIBLE);

                RadioVisibilityUpdater.setVisibilities(Rb_14,
                        View.GONE, View.INVISIBLE, Rb_15, View.GONE);
                RadioPairVisibilityUpdater.setVisibilities(Rb_15,
                        View.INVISIBLE, Rb_16, View.GONE, View.INVISIBLE);

            }

            // The listener gets the radio group itself, not the current checked id, so it reads
            // whatever is checked when OK is pressed.
            ok.setOnClickListener(

                    new TrapezoidOptionsListener(
                            this, dialog, radioGroup));

            // Cancel is handled by GeometricDismissListener with this dialog.
            cancel.setOnClickListener(new GeometricDismissListener(this,dialog));

            // The back key and touches outside do not close the dialog. Only the OK and Cancel
            // listeners can act on it.
            dialog.setCancelable(false);

            dialog.show();



            // Returning true marks the menu event as handled, so the superclass never sees
            // action_options.
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    
}
