/*
 * Plays two XML animations on two splash images and opens GeoObjects once both have ended. Each
 * animation's end listener sets its own flag and then checks both flags, so whichever animation
 * finishes second starts the next screen, whatever order they end in.
 */
package com.jalreza.geometry.geometrycalculator;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;


public class SplashScreen extends AppCompatActivity {

    public Animation animationX, animationY;
    /**
     * One flag per animation; launching waits until both are true.
     */
    public boolean xEnded = false, yEnded = false;
    public ImageView imageOne, imageTwo;
    /**
     * Log tag used by both end listeners.
     */
    public String TAG = "button_mapper";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_intersoft);
        // Load the animation from the XML and set the listener
        animationX = AnimationUtils.loadAnimation(SplashScreen.this, R.anim.anim_x);
        animationY = AnimationUtils.loadAnimation(SplashScreen.this, R.anim.anim_y);

        Animation.AnimationListener listenerX = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is set before the check, so if X ends after Y, this listener sees both
                // flags true and launches; if X ends first, it only records the flag.
                xEnded = true;
                Log.i(TAG, "X ended");
                if (xEnded && yEnded) {
                    Intent intent = new Intent(SplashScreen.this, GeoObjects.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        Animation.AnimationListener listenerY = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i(TAG, "Y ended");
                // Mirrors the X listener. Both callbacks run on the main thread one after another,
                // so only the second one to finish finds both flags true.
                yEnded = true;
                if (xEnded && yEnded) {
                    Intent intent = new Intent(SplashScreen.this, GeoObjects.class);
                    startActivity(intent);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        animationX.setAnimationListener(listenerX);
        animationY.setAnimationListener(listenerY);
        imageOne = findViewById(R.id.splash_im1);
        imageTwo = findViewById(R.id.splash_im2);
        // Each image gets its animation attached and then started right away, so both run at the
        // same time.
        imageOne.setAnimation(animationX);
        imageTwo.setAnimation(animationY);
        imageOne.startAnimation(animationX);
        imageTwo.startAnimation(animationY);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }



    @Override
    public void onResume() {
        super.onResume();
    }
}
