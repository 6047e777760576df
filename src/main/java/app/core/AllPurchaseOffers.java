/*
 * Holds the monthly, yearly and lifetime purchase offers together with a flag for whether they
 * come from Google Play, as an immutable value with field-based equality, hashing and a readable
 * string form.
 */
package app.core;

public final class AllPurchaseOffers {
    public final boolean isFromGooglePlay;
    public final Offer lifetime;
    public final Offer monthly;
    public final Offer yearly;

    public AllPurchaseOffers(Offer monthly, Offer yearly, Offer lifetime, boolean isFromGooglePlay) {
        this.monthly = monthly;
        this.yearly = yearly;
        this.lifetime = lifetime;
        this.isFromGooglePlay = isFromGooglePlay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllPurchaseOffers)) {
            return false;
        }
        AllPurchaseOffers allPurchaseOffers = (AllPurchaseOffers) obj;
        // Two instances are equal when every offer matches by StringUtils.objectEquals (null
        // offers included) and the Google Play flags agree.
        return StringUtils.objectEquals(this.monthly, allPurchaseOffers.monthly) && StringUtils.objectEquals(this.yearly, allPurchaseOffers.yearly) && StringUtils.objectEquals(this.lifetime, allPurchaseOffers.lifetime) && this.isFromGooglePlay == allPurchaseOffers.isFromGooglePlay;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Offer offer = this.monthly;
        int hashCode2 = offer == null ? 0 : offer.hashCode();
        int i = hashCode2 * 31;
        Offer offer2 = this.yearly;
        int hashCode3 = (i + (offer2 == null ? 0 : offer2.hashCode())) * 31;
        Offer offer3 = this.lifetime;
        if (offer3 != null) {
            hashCode = offer3.hashCode();
        } else {
            hashCode = 0;
        }
        // Combines the three offer hashes (0 for null) with multiplier 31, then adds 1231 or 1237
        // for the flag; with all offers null and the flag true the result is
        // ((0*31+0)*31+0)*31+1231 = 1231.
        return ((hashCode3 + hashCode) * 31) + (this.isFromGooglePlay ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AllPurchaseOffers(monthly=" + this.monthly + ", yearly=" + this.yearly + ", lifetime=" + this.lifetime + ", isFromGooglePlay=" + this.isFromGooglePlay + ")";
    }
}
