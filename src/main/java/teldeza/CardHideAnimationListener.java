/*
 * Animation callback that hides the given card when its animation ends; start and repeat events do
 * nothing.
 */
package teldeza;

import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import com.leinardi.android.speeddial.SpeedDialView;

public class CardHideAnimationListener implements Animation.AnimationListener {
   public final CardView card;

   public CardHideAnimationListener(SpeedDialView speedDialView, CardView card) {
      this.card = card;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // 8 is View.GONE, so the card stops taking up layout space as well as being hidden.
      this.card.setVisibility(8);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
