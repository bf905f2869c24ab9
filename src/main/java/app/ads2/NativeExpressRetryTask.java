/*
 * Posted 200 ms after a short first native batch. It delivers the ads collected so far, unless the
 * full count was already reached and delivered.
 */
package app.ads2;

public class NativeExpressRetryTask implements Runnable {
    private final NativeExpressLoadListener loadListener;

    public NativeExpressRetryTask(NativeExpressLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        if(loadListener.ads.size()<loadListener.adCount){
            loadListener.callback.onAdLoad(loadListener.ads );
        }
    }

}
