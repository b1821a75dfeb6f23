// Stand-in for Google Mobile Ads' AdView: no registry here serves the ads SDK and no ad service
// exists, so this banner stays empty and every load fails through the listener that is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private static final int ERROR_CODE_NO_FILL = 3;
    private AdListener m_adListener = null;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        m_adListener = adListener;
    }

    /**
     * Answers later, on the main thread, through the listener set by then: no ad could be loaded.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (m_adListener != null) {
                    m_adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad service exists here", "com.google.android.gms.ads"));
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
