package com.galtefen.basemoudle.adutil.manager;

import java.util.Random;

public class RandomUtil {

    private static final Random random = new Random();

    /**
     * @return a whole number from 1 to n, each as likely
     */
    public static int getRandom(int n) {
        // getRandom(3) gives 1, 2 or 3. An n of zero or less throws.
        return random.nextInt(n) + 1;
    }
}
