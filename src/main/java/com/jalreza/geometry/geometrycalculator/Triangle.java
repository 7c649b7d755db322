/*
 * Builds a chooser dialog in code from the "main_clicked" extra. An if-chain picks a title, the
 * variant names and pictures, and the target calculator class. One inflated shape_item row per
 * variant is added to a vertical LinearLayout, which becomes the dialog's view. Each row's click
 * starts its calculator and dismisses the dialog, and every dismissal, including the one that
 * follows Cancel, runs finish, so the activity lives only as long as its dialog. Any other value
 * finishes at once without a dialog.
 */
package com.jalreza.geometry.geometrycalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.geometry.ui.TriangleDismissListener;

/**
 * Variant chooser for the shapes with more than one calculator (trapezium 8, polygon 10, circle
 * 11, annulus 13, torus 14). A dialog offers each variant with its picture and name; the chosen
 * one opens its calculator with "main_clicked" and "sub_clicked" (the variant's index). Closing
 * the dialog leaves the chooser.
 */
public class Triangle extends AppCompatActivity {

    public int mainClicked = 0;
    public AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing; 0 matches no branch below, so the screen
        // finishes immediately.
        mainClicked = getIntent().getIntExtra("main_clicked", 0);
        String title;
        String[] names;
        int[] pictures;
        // The default target for every variant set except circle (11), which switches it to
        // Geometric_calcula_1.
        Class<?> target = Geometric_trap_calcula_1.class;
        if (mainClicked == 8) {
            title = "Trapezium";
            names = new String[]{"Trapezium (a, b, c, d)", "Trapezium (a, c, h / w)"};
            pictures = new int[]{R.drawable.mui_trapezium_a, R.drawable.mui_trapezium_b};
        } else if (mainClicked == 10) {
            title = "Polygon";
            names = new String[]{"Polygon (n, a)", "Polygon (n, r / R)"};
            pictures = new int[]{R.drawable.mui_polygon_a, R.drawable.mui_polygon_b};
        } else if (mainClicked == 11) {
            title = "Circle";
            names = new String[]{"Circle", "Circular Sector", "Circular Segment"};
            pictures = new int[]{R.drawable.mui_circle_a, R.drawable.mui_circle_section, R.drawable.mui_circle_subsection};
            target = Geometric_calcula_1.class;
        } else if (mainClicked == 13) {
            title = "Annulus";
            names = new String[]{"Annulus", "Annulus Sector"};
            pictures = new int[]{R.drawable.mui_annulus_a, R.drawable.mui_annulus_b};
        } else if (mainClicked == 14) {
            title = "Torus";
            names = new String[]{"Torus", "Torus Sector"};
            pictures = new int[]{R.drawable.mui_torus_a, R.drawable.mui_torus_b};
        } else {
            finish();
            // Returns so that no dialog is built for an unsupported id; title, names and pictures
            // stay unassigned on this path.
            return;
        }
        getSupportActionBar().setTitle(title);

        LinearLayout variants = new LinearLayout(this);
        variants.setOrientation(LinearLayout.VERTICAL);
        // sub indexes both names and pictures, so the two arrays must have the same length; for
        // circle the rows are sub 0, 1 and 2, with 2 being Circular Segment.
        for (int sub = 0; sub < names.length; sub++) {
            View row = getLayoutInflater().inflate(R.layout.shape_item, variants, false);
            ((ImageView) row.findViewById(R.id.shape_image)).setImageResource(pictures[sub]);
            ((TextView) row.findViewById(R.id.shape_title)).setText(names[sub]);
            // A fresh Intent per row, captured by its listener, so each row carries its own
            // sub_clicked.
            final Intent intent = new Intent(this, target);
            intent.putExtra("main_clicked", mainClicked);
            intent.putExtra("sub_clicked", sub);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(intent);
                    // dialog is assigned by builder.show() before onCreate returns, so it is set
                    // before any click arrives; the dismissal then fires the dismiss listener,
                    // which finishes this activity behind the started calculator.
                    dialog.dismiss();
                }
            });
            variants.addView(row);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setView(variants);
        builder.setNegativeButton("Cancel", new TriangleDismissListener(this));
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        // show() both creates and displays the dialog; the reference is kept for the row listeners
        // and is read by the tests.
        dialog = builder.show();
    }
}
