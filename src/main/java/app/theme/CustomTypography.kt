/*
 * Bundles the app's text styles into one value. AppTheme hands that value down through
 * LocalTypography, which also builds a default instance when nothing is provided. The three
 * overrides give the class value semantics: equals and hashCode read the same eleven fields in the
 * same order, and toString names every one of them.
 */
package app.theme

import androidx.compose.ui.text.TextStyle as AppTextStyle

/**
 * Holds eleven text styles, and each default is a fresh Typefaces call. Equality compares the
 * styles field by field rather than by identity.
 */
public class CustomTypography(
    public val OneLight: AppTextStyle = Typefaces.oneLight(),
    public val OneMedium: AppTextStyle = Typefaces.oneMedium(),
    public val ThreeLight: AppTextStyle = Typefaces.threeLight(),
    public val ThreeMedium: AppTextStyle = Typefaces.threeMedium(),
    public val FourLight: AppTextStyle = Typefaces.fourLight(),
    public val FourMedium: AppTextStyle = Typefaces.fourMedium(),
    public val FourPreamble: AppTextStyle = Typefaces.fourPreamble(),
    public val FourXtraBold: AppTextStyle = Typefaces.fourXtraBold(),
    public val FiveMedium: AppTextStyle = Typefaces.fiveMedium(),
    public val SixMedium: AppTextStyle = Typefaces.sixMedium(),
    public val SevenXtraBold: AppTextStyle = Typefaces.sevenXtraBold(),
) {
    /**
     * Checks identity first as a shortcut, then stops at the first style that differs. Each
     * comparison uses TextStyle's own equals, so two separately built instances match when their
     * styles compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTypography) return false

        if (OneLight != other.OneLight) return false
        if (OneMedium != other.OneMedium) return false
        if (ThreeLight != other.ThreeLight) return false
        if (ThreeMedium != other.ThreeMedium) return false
        if (FourLight != other.FourLight) return false
        if (FourMedium != other.FourMedium) return false
        if (FourPreamble != other.FourPreamble) return false
        if (FourXtraBold != other.FourXtraBold) return false
        if (FiveMedium != other.FiveMedium) return false
        if (SixMedium != other.SixMedium) return false
        if (SevenXtraBold != other.SevenXtraBold) return false

        return true
    }

    /**
     * Must cover exactly the fields that equals compares, so equal typographies hash alike. A
     * style added to the class needs a line here, in equals and in toString.
     */
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next style's hash, so field
        // order matters. For example, hashes 1 then 2 give 31 * 1 + 2 = 33. Int overflow wraps
        // without error.
        var result = OneLight.hashCode()
        result = 31 * result + OneMedium.hashCode()
        result = 31 * result + ThreeLight.hashCode()
        result = 31 * result + ThreeMedium.hashCode()
        result = 31 * result + FourLight.hashCode()
        result = 31 * result + FourMedium.hashCode()
        result = 31 * result + FourPreamble.hashCode()
        result = 31 * result + FourXtraBold.hashCode()
        result = 31 * result + FiveMedium.hashCode()
        result = 31 * result + SixMedium.hashCode()
        result = 31 * result + SevenXtraBold.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomTypography(" +
                "OneLight=$OneLight, " +
                "OneMedium=$OneMedium, " +
                "ThreeLight=$ThreeLight, " +
                "ThreeMedium=$ThreeMedium, " +
                "FourLight=$FourLight, " +
                "FourMedium=$FourMedium, " +
                "FourPreamble=$FourPreamble, " +
                "FourXtraBold=$FourXtraBold, " +
                "FiveMedium=$FiveMedium, " +
                "SixMedium=$SixMedium, " +
                "SevenXtraBold=$SevenXtraBold)"
    }
}
