/*
 * Click listener that ignores which view was clicked and forwards every click to the held
 * SpeedDialView's d method.
 */
package teldeza;

import android.view.View;

import com.leinardi.android.speeddial.SpeedDialView;

public class SpeedDialClickListener implements View.OnClickListener {

    public final SpeedDialView speedDialView;

    public SpeedDialClickListener (SpeedDialView speedDialView) {
        this.speedDialView = speedDialView;
    }

    @Override
    public void onClick(View view) {
        speedDialView.d();
    }

}
