package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK (no registry here serves it): an ad request. The stand-in serves
 * the same placeholder to every slot, so a slot keeps nothing.
 */
public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
