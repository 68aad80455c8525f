package com.ad;

/**
 * Tells the game how a rewarded video went: 4 started, 1 reward earned, 2 closed, 3 failed.
 */
public interface AdToEgCallBack {
    /**
     * AdApiCC sends only the four codes above as t.
     */
    void run(int t);
}
