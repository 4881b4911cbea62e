// Stand-in for com.google.android.gms:play-services-ads RequestConfiguration (not served here): the audience tags of ad requests, which no ad network reads here.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;

    RequestConfiguration() {
    }

    public Builder toBuilder() {
        return new Builder();
    }

    /**
     * Setters ignore their values, which the SDK's builder keeps and applies to requests.
     */
    public static final class Builder {
        public Builder setTagForChildDirectedTreatment(int tag) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
