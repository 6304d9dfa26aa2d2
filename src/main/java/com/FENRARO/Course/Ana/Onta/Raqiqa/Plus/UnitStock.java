package com.FENRARO.Course.Ana.Onta.Raqiqa.Plus;

/**
 * Holds the ad unit ids and how long Detail waits before showing its banner.
 */
public class UnitStock {
    public static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";
    public static final UnitStock INSTANCE = new UnitStock();

    /** The banner delay in milliseconds. */
    public int bannerDelay = 3000;

    public static UnitStock Init() {
        return INSTANCE;
    }
}
