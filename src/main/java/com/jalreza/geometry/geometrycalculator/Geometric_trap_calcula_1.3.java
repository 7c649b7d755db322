package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.content.DialogInterface;
import android.os.Build;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;


public class Geometric_trap_calcula_1 extends AppCompatActivity {

    public TextView fourLabelA;
    public TextView fourLabelB;
    public TextView fourLabelD;
    public TextView fourLabelC;
    public TextView labelE;
    public TextView labelF;
    public InterstitialAd exit_handler;
    public WebView resultWebView;
    public WebView formulaWebView;
    public ImageView uiImageView;
    public TextView labelA;
    public TextView labelB;
    public TextView labelC;
    /**
     * These hold HTML character entities, so they show as symbols only when passed through
     * setHtmlText, not setText.
     */
    public String alphaEntity = "&#945;";
    public String betaSymbol = "&#946;";
    /**
     * updateShapeLabels acts only on shape 6, 7, 8, 10, 13 and 14; any other value changes nothing
     * on screen.
     */
    public int shapeIndex = 0;
    public int variantIndex = 0;
    public int optionIndexK = 0;
    public boolean updating_enable = false;
    public boolean exit_enable = true;

    //Dialog to display when the user does not enter all fields of the form

    public void showMissingFieldsDialog() {
        AlertDialog.Builder builder;

        //check the current SDK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        //Alert dialog
        builder.a.f = "Some of the fields are missing?";

        // OK button

        builder.b(android.R.string.ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();

            }
        });

        builder.c();
    }


    // Sets the image, title and input labels for the selected shape and option

    public void updateShapeLabels() {

        if (shapeIndex == 7) { //Quadrilateral

            uiImageView.setImageResource(R.drawable.mui_quadrilateral);
            ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Quadrilateral");

            fourLabelA.setText("a :");
            fourLabelB.setText("b :");
            fourLabelC.setText("c :");
            fourLabelD.setText("d :");

            selectOption(4);

        } else if (shapeIndex == 8) { //Trapezium

            ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Trapezium");

            // Any variantIndex other than 0 or 1 changes only the title.
            switch (variantIndex) {

                case 0: //Trapezium A

                    // The image is set before optionIndexK is checked, so an unknown option still
                    // leaves this image showing.
                    uiImageView.setImageResource(R.drawable.mui_trapezium_a);

                    switch (optionIndexK) {
                        case 0:
                            fourLabelA.setText("a :");
                            fourLabelB.setText("b :");
                            fourLabelC.setText("c :");
                            fourLabelD.setText("d :");
                            break;
                        default:
                            return;
                    }

                    selectOption(4);
                    break;

                case 1: //Trapezium B

                    uiImageView.setImageResource(R.drawable.mui_trapezium_b);

                    switch (optionIndexK) {
                        case 0:
                            labelA.setText("a :");
                            labelB.setText("c :");
                            labelC.setText("h :");

                            selectOption(3);
                            // Return here so the selectOption(2) after the switch does not
                            // override the three-field layout.
                            return;

                        case 1:
                            labelE.setText("w :");
                            labelF.setText("a :");
                            break;
                        case 2:
                            labelE.setText("w :");
                            labelF.setText("c :");
                            break;

                        case 3:
                            labelE.setText("w :");
                            labelF.setText("h :");
                            break;

                        default:
                            return;
                    }

                    selectOption(2);
                    break;

            }  // Trapezium A,B

        } else if (shapeIndex == 6) { //Parallelogram

            uiImageView.setImageResource(R.drawable.mui_parallelogram);
            ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Parallelogram");

            switch (optionIndexK) {

                case 0:
                    labelA.setText("a :");
                    labelB.setText("b :");
                    // The label contains HTML entities, so it goes through setHtmlText instead of
                    // setText.
                    setHtmlText(labelC, alphaEntity + "&deg; :");
                    break;

                case 1:
                    labelA.setText("a:");
                    labelB.setText("b:");
                    setHtmlText(labelC, betaSymbol + "&deg; :");
                    break;

                case 2:
                    labelA.setText("a :");
                    labelB.setText("b :");
                    labelC.setText("D1 :");
                    break;

                case 3:
                    labelA.setText(" a:");
                    labelB.setText("b :");
                    labelC.setText("D2 :");
                    break;

                case 4:
                    labelA.setText("D1 :");
                    labelB.setText("D2 :");
                    setHtmlText(labelC, "\u03a6&deg; :");
                    break;


                case 5:
                    labelA.setText("A:");
                    labelB.setText("P:");
                    labelC.setText("h:");
                    break;

                default:
                    return;

            }
            selectOption(3);

        } else if (shapeIndex == 10) { //Regular Polygon

            ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Polygon");

            // Variant 0 ignores optionIndexK and always uses the n/a pair.
            if (variantIndex == 0) {

                uiImageView.setImageResource(R.drawable.mui_polygon_a);

                labelE.setText("n :");
                labelF.setText("a :");

                selectOption(2);

            } else if (variantIndex == 1) {

                uiImageView.setImageResource(R.drawable.mui_polygon_b);

                switch (optionIndexK) {

                    case 0:
                        labelE.setText("n :");
                        labelF.setText("r :");
                        break;

                    case 1:
                        labelE.setText("n :");
                        labelF.setText("R :");
                        break;

                    case 2:
                        labelA.setText("n :");
                        labelB.setText("a :");
                        labelC.setText("r :");

                        selectOption(3);
                        // Return so the two-field selectOption after the switch is skipped for
                        // this three-field case.
                        return;


                    case 3:
                        labelE.setText("n :");
                        labelF.setText("d :");
                        break;


                    case 4:
                        labelE.setText("n :");
                        labelF.setText("D :");
                        break;

                    default:
                        return;

                }

                selectOption(2);
            }

        } else if (shapeIndex == 13) { //Annulus

            ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Annulus");

            if (variantIndex == 0) {

                uiImageView.setImageResource(R.drawable.mui_annulus_a);

                switch (optionIndexK) {

                    case 0:
                        labelE.setText("r : ");
                        labelF.setText("R : ");
                        break;

                    case 1:
                        labelE.setText("r : ");
                        labelF.setText("A : ");
                        break;

                    case 2:
                        labelE.setText("R : ");
                        labelF.setText("A : ");
                        break;

                    case 3:
                        labelE.setText("r : ");
                        labelF.setText("P : ");
                        break;

                    case 4:
                        labelE.setText("R : ");
                        labelF.setText("P : ");

                        break;

                    default:
                        return;


                }

                selectOption(2);

            } else if (variantIndex == 1) {

                uiImageView.setImageResource(R.drawable.mui_annulus_b);

                ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Annulus Sector");

                if (optionIndexK == 0) {

                    labelA.setText("r :");
                    labelB.setText("R :");
                    setHtmlText(labelC, "\u03b8&deg;:");

                } else if (optionIndexK == 1) {

                    labelA.setText("r :");
                    labelB.setText("R :");
                    setHtmlText(labelC, "A :");
                } else {
                    return;
                }

                selectOption(3);


            }


        } else if (shapeIndex == 14) { // Torus


            // The torus title is set inside each variant, so an unknown variantIndex leaves the
            // previous title and image in place.
            if (variantIndex == 0) {

                uiImageView.setImageResource(R.drawable.mui_torus_a);

                ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Torus");

                switch (optionIndexK) {

                    case 0:
                        labelE.setText("r : ");
                        labelF.setText("R : ");

                        break;

                    case 1:
                        labelE.setText("d : ");
                        labelF.setText("D : ");
                        break;

                    default:
                        return;


                }

                selectOption(2);

            } else if (variantIndex == 1) {      // Torus SECTOR

                uiImageView.setImageResource(R.drawable.mui_torus_b);

                ((WindowDecorActionBar) getSupportActionBar()).decorToolbar.setTitle("Torus Sector");

                switch (optionIndexK) {
                    case 0:

                        labelA.setText("r : ");
                        labelB.setText("R : ");
                        setHtmlText(labelC, alphaEntity + "&deg;:");
                        break;

                    default:
                        return;


                }

                selectOption(3);

            }
        }

    }


    @Override
    public void onBackPressed() {

        // exit_handler is called only when exiting is enabled, no update is in progress, and the
        // state compared against Lifecycle.State.STARTED is at least STARTED (STARTED or RESUMED).
        // exit_handler may be unset, hence the null check.
        if (exit_enable && !updating_enable && ProcessLifecycleOwner.m.j.b_4.compareTo(Lifecycle.State.STARTED) >= 0) {

            if (exit_handler != null) {
                exit_handler.d(this);
            }
        }

        // This runs on every press, so default back handling always follows, whether or not
        // exit_handler ran.
        onBackPressedDispatcher.onBackPressed();
    }


}
