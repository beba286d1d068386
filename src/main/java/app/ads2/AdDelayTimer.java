/*
 * Counts down the cooldown after an interstitial is dismissed. When it ends, it clears
 * InterstitialAdManager.adDelayActive so showAd may show the loaded ad again.
 */
package app.ads2;

import android.os.CountDownTimer;

public class AdDelayTimer extends CountDownTimer {
    public AdDelayTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long secondsLeft = millisUntilFinished / 1000;
    }

    @Override
    public void onFinish() {
        InterstitialAdManager.adDelayActive = false;
    }

}
