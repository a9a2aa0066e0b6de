/*
 * Holds 22 branding color strings, eleven for light mode and eleven for dark mode, and returns one
 * of each pair depending on whether dark mode is reported at the moment a getter is called.
 * Instances are made only through a staged builder or by reading them back from a Parcel. The
 * builder's chain of interfaces makes the caller supply every color once, in a fixed order, before
 * build() can be reached. validate() then checks each stored string with Utils.isValidColor and
 * throws on the first bad one, and neither way of creating an instance runs that check itself.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.utils.Utils;
import com.beltera.mcs.sdk.utils.Validatable;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Every field is final and is assigned once, either from the builder or from a parcel, so an
 * instance's colors never change after creation; only the choice between the light and dark value
 * of a pair varies from call to call.
 */
public final class CardAppBrandingConfiguration implements Parcelable, Validatable {
    /**
     * Light-mode values, stored exactly as supplied with no parsing or normalization; each is
     * returned by its getter only while dark mode is reported off.
     */
    private final String colorAppIconImage;
    private final String colorTitleText;
    private final String colorHyperlinksText;
    private final String colorSecondaryAnchorHeaderText;
    private final String colorSecondaryAnchorHeaderBackground;
    private final String colorEditTextBox;
    private final String colorPageTitleText;
    private final String colorPrimaryButtonBackground;
    private final String colorPrimaryButtonText;
    private final String colorSeparatorLineBackground;
    private final String colorTitleBackground;

    /**
     * Dark-mode counterparts, one for each light field above, returned instead of the light value
     * whenever DeviceUtils reports dark mode for the application instance.
     */
    private final String colorAppIconImageDarkMode;
    private final String colorTitleTextDarkMode;
    private final String colorHyperlinksTextDarkMode;
    private final String colorSecondaryAnchorHeaderTextDarkMode;
    private final String colorSecondaryAnchorHeaderBackgroundDarkMode;
    private final String colorEditTextBoxDarkMode;
    private final String colorPageTitleTextDarkMode;
    private final String colorPrimaryButtonBackgroundDarkMode;
    private final String colorPrimaryButtonTextDarkMode;
    private final String colorSeparatorLineBackgroundDarkMode;
    private final String colorTitleBackgroundDarkMode;

    /**
     * Copies the builder's 22 values verbatim with no checks, so a null or malformed color reaches
     * the instance and is only rejected if validate() is called on it afterwards.
     */
    private CardAppBrandingConfiguration(Builder builder) {
        /* All of these are required fields */
        this.colorAppIconImage = builder.colorAppIconImage;
        this.colorTitleText = builder.colorTitleText;
        this.colorHyperlinksText = builder.colorHyperlinksText;
        this.colorSecondaryAnchorHeaderText = builder.colorSecondaryAnchorHeaderText;
        this.colorSecondaryAnchorHeaderBackground = builder.colorSecondaryAnchorHeaderBackground;
        this.colorEditTextBox = builder.colorEditTextBox;
        this.colorPageTitleText = builder.colorPageTitleText;
        this.colorPrimaryButtonBackground = builder.colorPrimaryButtonBackground;
        this.colorPrimaryButtonText = builder.colorPrimaryButtonText;
        this.colorSeparatorLineBackground = builder.colorSeparatorLineBackground;
        this.colorTitleBackground = builder.colorTitleBackground;

        this.colorAppIconImageDarkMode = builder.colorAppIconImageDarkMode;
        this.colorTitleTextDarkMode = builder.colorTitleTextDarkMode;
        this.colorHyperlinksTextDarkMode = builder.colorHyperlinksTextDarkMode;
        this.colorSecondaryAnchorHeaderTextDarkMode = builder.colorSecondaryAnchorHeaderTextDarkMode;
        this.colorSecondaryAnchorHeaderBackgroundDarkMode = builder.colorSecondaryAnchorHeaderBackgroundDarkMode;
        this.colorEditTextBoxDarkMode = builder.colorEditTextBoxDarkMode;
        this.colorPageTitleTextDarkMode = builder.colorPageTitleTextDarkMode;
        this.colorPrimaryButtonBackgroundDarkMode = builder.colorPrimaryButtonBackgroundDarkMode;
        this.colorPrimaryButtonTextDarkMode = builder.colorPrimaryButtonTextDarkMode;
        this.colorSeparatorLineBackgroundDarkMode = builder.colorSeparatorLineBackgroundDarkMode;
        this.colorTitleBackgroundDarkMode = builder.colorTitleBackgroundDarkMode;
    }

    /**
     * Returns the builder typed as the first stage, so a caller can only start with
     * titleTextColor. The chain then runs primary button text, primary button background,
     * hyperlink, separator line, edit text box, app icon, secondary anchor header text, secondary
     * anchor header background, page title text and title background, then the same eleven for
     * dark mode; build() becomes visible only after titleBackgroundColorDarkMode.
     */
    public static TitleTextColor builder() {
        return new Builder();
    }

    /**
     * Each getter queries DeviceUtils on every call, using the application singleton, rather than
     * fixing the mode when the object is built, so one instance can return different colors if the
     * reported mode changes between calls. With both values of a pair set, this returns
     * colorAppIconImageDarkMode only while isDarkModeEnabled is true, and colorAppIconImage
     * otherwise.
     */
    public String getColorAppIconImage() {
        return DeviceUtils.isDarkModeEnabled(MCSApplicationInstance.getInstance()) ? colorAppIconImageDarkMode : colorAppIconImage;
    }

    /**
     * Same selection as the other getters: a single ternary on the current mode, with no fallback
     * to the light value if the dark one was stored as null.
     */
    public String getColorEditTextBox() {
        return DeviceUtils.isDarkModeEnabled(MCSApplicationInstance.getInstance()) ? colorEditTextBoxDarkMode : colorEditTextBox;
    }

    public String getColorHyperlinksText() {
        return DeviceUtils.isDarkModeEnabled(MCSApplicationInstance.getInstance()) ? colorHyperlinksTextDarkMode : colorHyperlinksText;
    }

    public String getColorPageTitleText() {
        return DeviceUtils.isDarkModeEnabled(MCSApplicationInstance.getInstance()) ? colorPageTitleTextDarkMode : colorPageTitleText;
    }

    public String getColorPrimaryButtonBackground() {
        return DeviceUtils.isDarkModeEnabled(MCSApplicationInstance.getInstance()) ? colorPrimaryButtonBackgroundDarkMode : colorPrimaryButtonBackground;
    }

    public String getColorPrimaryButtonText() {
        return DeviceUtils.isDarkModeEnabled(MCSApplicationInstance.getInstance()) ? colorPrimaryButtonTextDarkMode : colorPrimaryButtonText;
    }

    public String getColorSecondaryAnchorHeaderBackground() {
        return DeviceUtils.isDarkModeEnabled(MCSApplicationInstance.getInstance()) ? colorSecondaryAnchorHeaderBackgroundDarkMode : colorSecondaryAnchorHeaderBackground;
    }

    public String getColorSecondaryAnchorHeaderText() {
        return DeviceUtils.isDarkModeEnabled(MCSApplicationInstance.getInstance()) ? colorSecondaryAnchorHeaderTextDarkMode : colorSecondaryAnchorHeaderText;
    }

    public String getColorSeparatorLineBackground() {
        return DeviceUtils.isDarkModeEnabled(MCSApplicationInstance.getInstance()) ? colorSeparatorLineBackgroundDarkMode : colorSeparatorLineBackground;
    }

    /**
     * Both values of this pair come from the last two light and dark builder stages, so they are
     * the final colors a caller supplies.
     */
    public String getColorTitleBackground() {
        return DeviceUtils.isDarkModeEnabled(MCSApplicationInstance.getInstance()) ? colorTitleBackgroundDarkMode : colorTitleBackground;
    }

    /**
     * Returns the first color taken by the builder chain, or its dark-mode partner, depending on
     * the mode reported at call time.
     */
    public String getColorTitleText() {
        return DeviceUtils.isDarkModeEnabled(MCSApplicationInstance.getInstance()) ? colorTitleTextDarkMode : colorTitleText;
    }

    /**
     * Stage interfaces: each exposes exactly one setter, and its return type is the next stage.
     * Skipping or repeating a color therefore fails to compile, and the chain order comes from
     * these return types, not from the order in which the interfaces are declared.
     */
    public interface TitleTextColor {
        PrimaryButtonTextColor titleTextColor(String colorTitleText);
    }

    /**
     * Second stage, reached only from titleTextColor; the next value asked for is the primary
     * button background.
     */
    public interface PrimaryButtonTextColor {
        PrimaryButtonBackgroundColor primaryButtonTextColor(String colorPrimaryButtonText);
    }

    public interface PrimaryButtonBackgroundColor {
        HyperLinkTextColor primaryButtonBackgroundColor(String colorPrimaryButtonBackground);
    }

    public interface HyperLinkTextColor {
        SeparatorLineBackgroundColor hyperLinkTextColor(String colorHyperlinksText);
    }

    public interface SeparatorLineBackgroundColor {
        EditTextBoxColor separatorLineBackgroundColor(String colorSeparatorLineBackground);
    }

    /**
     * Sixth stage; its setter hands over to the app icon color, so the edit text box must be given
     * before the icon.
     */
    public interface EditTextBoxColor {
        AppIconImageColor editTextBoxColor(String colorEditTextBox);
    }

    public interface AppIconImageColor {
        SecondaryAnchorHeaderTextColor appIconImageColor(String colorAppIconImage);
    }

    public interface SecondaryAnchorHeaderTextColor {
        SecondaryAnchorHeaderBackgroundColor secondaryAnchorHeaderTextColor(String colorSecondaryAnchorHeaderText);
    }

    public interface SecondaryAnchorHeaderBackgroundColor {
        PageTitleTextColor secondaryAnchorHeaderBackgroundColor(String colorSecondaryAnchorHeaderBackground);
    }

    public interface PageTitleTextColor {
        TitleBackgroundColor pageTitleTextColor(String colorPageTitleText);
    }

    /**
     * Last light-mode stage; its return type is the first dark-mode stage, which joins the two
     * halves of the chain.
     */
    public interface TitleBackgroundColor {
        TitleTextColorDarkMode titleBackgroundColor(String colorTitleBackground);
    }

    /**
     * The dark-mode stages mirror the light-mode chain in the same order, so a caller supplies the
     * dark colors in the same sequence as the light ones.
     */
    public interface TitleTextColorDarkMode {
        PrimaryButtonTextColorDarkMode titleTextColorDarkMode(String colorTitleTextDarkMode);
    }

    public interface PrimaryButtonTextColorDarkMode {
        PrimaryButtonBackgroundColorDarkMode primaryButtonTextColorDarkMode(String colorPrimaryButtonTextDarkMode);
    }

    public interface PrimaryButtonBackgroundColorDarkMode {
        HyperLinkTextColorDarkMode primaryButtonBackgroundColorDarkMode(String colorPrimaryButtonBackgroundDarkMode);
    }

    public interface HyperLinkTextColorDarkMode {
        SeparatorLineBackgroundColorDarkMode hyperLinkTextColorDarkMode(String colorHyperlinksTextDarkMode);
    }

    public interface SeparatorLineBackgroundColorDarkMode {
        EditTextBoxColorDarkMode separatorLineBackgroundColorDarkMode(String colorSeparatorLineBackgroundDarkMode);
    }

    public interface EditTextBoxColorDarkMode {
        AppIconImageColorDarkMode editTextBoxColorDarkMode(String colorEditTextBoxDarkMode);
    }

    public interface AppIconImageColorDarkMode {
        SecondaryAnchorHeaderTextColorDarkMode appIconImageColorDarkMode(String colorAppIconImageDarkMode);
    }

    public interface SecondaryAnchorHeaderTextColorDarkMode {
        SecondaryAnchorHeaderBackgroundColorDarkMode secondaryAnchorHeaderTextColorDarkMode(String colorSecondaryAnchorHeaderTextDarkMode);
    }

    public interface SecondaryAnchorHeaderBackgroundColorDarkMode {
        PageTitleTextColorDarkMode secondaryAnchorHeaderBackgroundColorDarkMode(String colorSecondaryAnchorHeaderBackgroundDarkMode);
    }

    public interface PageTitleTextColorDarkMode {
        TitleBackgroundColorDarkMode pageTitleTextColorDarkMode(String colorPageTitleTextDarkMode);
    }

    /**
     * Final color stage; it returns Build, the only interface that exposes build().
     */
    public interface TitleBackgroundColorDarkMode {
        Build titleBackgroundColorDarkMode(String colorTitleBackgroundDarkMode);
    }

    /**
     * Terminal stage holding only build(), so through the typed chain it is reachable only after
     * all 22 setters have run in order.
     */
    public interface Build {
        CardAppBrandingConfiguration build();
    }

    /**
     * One mutable object implements every stage. Each setter stores its argument and returns this,
     * narrowed to the next stage, so the whole chain works on a single instance and its fields.
     * Calling build() more than once on the same chain creates separate configurations holding the
     * same values.
     */
    public static class Builder implements TitleTextColor, PrimaryButtonTextColor, PrimaryButtonBackgroundColor, HyperLinkTextColor, SeparatorLineBackgroundColor, EditTextBoxColor, AppIconImageColor, SecondaryAnchorHeaderTextColor, SecondaryAnchorHeaderBackgroundColor, PageTitleTextColor, TitleBackgroundColor, Build,
            TitleTextColorDarkMode, PrimaryButtonTextColorDarkMode, PrimaryButtonBackgroundColorDarkMode, HyperLinkTextColorDarkMode, SeparatorLineBackgroundColorDarkMode, EditTextBoxColorDarkMode, AppIconImageColorDarkMode, SecondaryAnchorHeaderTextColorDarkMode, SecondaryAnchorHeaderBackgroundColorDarkMode, PageTitleTextColorDarkMode, TitleBackgroundColorDarkMode {
        /**
         * Working copies of the configuration's fields. Each stays null until its setter runs, and
         * the private constructor copies them without checks.
         */
        private String colorAppIconImage;
        private String colorTitleText;
        private String colorHyperlinksText;
        private String colorSecondaryAnchorHeaderText;
        private String colorSecondaryAnchorHeaderBackground;
        private String colorEditTextBox;
        private String colorPageTitleText;
        private String colorPrimaryButtonBackground;
        private String colorPrimaryButtonText;
        private String colorSeparatorLineBackground;
        private String colorTitleBackground;

        private String colorAppIconImageDarkMode;
        private String colorTitleTextDarkMode;
        private String colorHyperlinksTextDarkMode;
        private String colorSecondaryAnchorHeaderTextDarkMode;
        private String colorSecondaryAnchorHeaderBackgroundDarkMode;
        private String colorEditTextBoxDarkMode;
        private String colorPageTitleTextDarkMode;
        private String colorPrimaryButtonBackgroundDarkMode;
        private String colorPrimaryButtonTextDarkMode;
        private String colorSeparatorLineBackgroundDarkMode;
        private String colorTitleBackgroundDarkMode;

        /**
         * Private, so builder() is the only way to get an instance, and callers always begin at
         * the TitleTextColor stage.
         */
        private Builder() {
        }

        /**
         * Seventh light stage; it moves the chain on to the secondary anchor header text.
         */
        @Override
        public SecondaryAnchorHeaderTextColor appIconImageColor(String colorAppIconImage) {
            this.colorAppIconImage = colorAppIconImage;
            return this;
        }

        /**
         * Seventh dark stage, mirroring appIconImageColor; the dark secondary anchor header text
         * comes next.
         */
        @Override
        public SecondaryAnchorHeaderTextColorDarkMode appIconImageColorDarkMode(String colorAppIconImageDarkMode) {
            this.colorAppIconImageDarkMode = colorAppIconImageDarkMode;
            return this;
        }

        /**
         * Passes the builder itself to the private constructor, which reads its fields directly.
         * No validation happens here, so callers that need bad colors rejected must call
         * validate() on the result.
         */
        @Override
        public CardAppBrandingConfiguration build() {
            return new CardAppBrandingConfiguration(this);
        }

        /**
         * Sixth light stage, called right after the separator line color; it returns the app icon
         * stage.
         */
        @Override
        public AppIconImageColor editTextBoxColor(String colorEditTextBox) {
            this.colorEditTextBox = colorEditTextBox;
            return this;
        }

        @Override
        public AppIconImageColorDarkMode editTextBoxColorDarkMode(String colorEditTextBoxDarkMode) {
            this.colorEditTextBoxDarkMode = colorEditTextBoxDarkMode;
            return this;
        }

        /**
         * Fourth light stage, after the primary button background; the separator line color is
         * asked for next.
         */
        @Override
        public SeparatorLineBackgroundColor hyperLinkTextColor(String colorHyperlinksText) {
            this.colorHyperlinksText = colorHyperlinksText;
            return this;
        }

        @Override
        public SeparatorLineBackgroundColorDarkMode hyperLinkTextColorDarkMode(String colorHyperlinksTextDarkMode) {
            this.colorHyperlinksTextDarkMode = colorHyperlinksTextDarkMode;
            return this;
        }

        /**
         * Tenth light stage; only the title background remains before the dark-mode half begins.
         */
        @Override
        public TitleBackgroundColor pageTitleTextColor(String colorPageTitleText) {
            this.colorPageTitleText = colorPageTitleText;
            return this;
        }

        /**
         * Tenth dark stage; the last color, the dark title background, follows.
         */
        @Override
        public TitleBackgroundColorDarkMode pageTitleTextColorDarkMode(String colorPageTitleTextDarkMode) {
            this.colorPageTitleTextDarkMode = colorPageTitleTextDarkMode;
            return this;
        }

        /**
         * Third light stage; it leads to the hyperlink color.
         */
        @Override
        public HyperLinkTextColor primaryButtonBackgroundColor(String colorPrimaryButtonBackground) {
            this.colorPrimaryButtonBackground = colorPrimaryButtonBackground;
            return this;
        }

        @Override
        public HyperLinkTextColorDarkMode primaryButtonBackgroundColorDarkMode(String colorPrimaryButtonBackgroundDarkMode) {
            this.colorPrimaryButtonBackgroundDarkMode = colorPrimaryButtonBackgroundDarkMode;
            return this;
        }

        /**
         * Second light stage; it leads to the primary button background.
         */
        @Override
        public PrimaryButtonBackgroundColor primaryButtonTextColor(String colorPrimaryButtonText) {
            this.colorPrimaryButtonText = colorPrimaryButtonText;
            return this;
        }

        @Override
        public PrimaryButtonBackgroundColorDarkMode primaryButtonTextColorDarkMode(String colorPrimaryButtonTextDarkMode) {
            this.colorPrimaryButtonTextDarkMode = colorPrimaryButtonTextDarkMode;
            return this;
        }

        /**
         * Ninth light stage; it leads to the page title text color.
         */
        @Override
        public PageTitleTextColor secondaryAnchorHeaderBackgroundColor(String colorSecondaryAnchorHeaderBackground) {
            this.colorSecondaryAnchorHeaderBackground = colorSecondaryAnchorHeaderBackground;
            return this;
        }

        @Override
        public PageTitleTextColorDarkMode secondaryAnchorHeaderBackgroundColorDarkMode(String colorSecondaryAnchorHeaderBackgroundDarkMode) {
            this.colorSecondaryAnchorHeaderBackgroundDarkMode = colorSecondaryAnchorHeaderBackgroundDarkMode;
            return this;
        }

        /**
         * Eighth light stage, reached from the app icon color.
         */
        @Override
        public SecondaryAnchorHeaderBackgroundColor secondaryAnchorHeaderTextColor(String colorSecondaryAnchorHeaderText) {
            this.colorSecondaryAnchorHeaderText = colorSecondaryAnchorHeaderText;
            return this;
        }

        @Override
        public SecondaryAnchorHeaderBackgroundColorDarkMode secondaryAnchorHeaderTextColorDarkMode(String colorSecondaryAnchorHeaderTextDarkMode) {
            this.colorSecondaryAnchorHeaderTextDarkMode = colorSecondaryAnchorHeaderTextDarkMode;
            return this;
        }

        /**
         * Fifth light stage; it leads to the edit text box color.
         */
        @Override
        public EditTextBoxColor separatorLineBackgroundColor(String colorSeparatorLineBackground) {
            this.colorSeparatorLineBackground = colorSeparatorLineBackground;
            return this;
        }

        @Override
        public EditTextBoxColorDarkMode separatorLineBackgroundColorDarkMode(String colorSeparatorLineBackgroundDarkMode) {
            this.colorSeparatorLineBackgroundDarkMode = colorSeparatorLineBackgroundDarkMode;
            return this;
        }

        /**
         * Eleventh and last light stage. Its return type switches the chain to
         * TitleTextColorDarkMode, so the dark colors can only start after all light ones are set.
         */
        @Override
        public TitleTextColorDarkMode titleBackgroundColor(String colorTitleBackground) {
            this.colorTitleBackground = colorTitleBackground;
            return this;
        }

        /**
         * Twelfth step of the dark half and the last setter overall; returning Build is what makes
         * build() callable.
         */
        @Override
        public Build titleBackgroundColorDarkMode(String colorTitleBackgroundDarkMode) {
            this.colorTitleBackgroundDarkMode = colorTitleBackgroundDarkMode;
            return this;
        }

        /**
         * Entry point of the chain and the only method callable on the value returned by
         * builder().
         */
        @Override
        public PrimaryButtonTextColor titleTextColor(String colorTitleText) {
            this.colorTitleText = colorTitleText;
            return this;
        }

        @Override
        public PrimaryButtonTextColorDarkMode titleTextColorDarkMode(String colorTitleTextDarkMode) {
            this.colorTitleTextDarkMode = colorTitleTextDarkMode;
            return this;
        }
    }

    // Error messages are stored encoded and decoded only when a check fails.
    @Override
    public boolean validate() throws ValidationException {
        // Checks the light colors first, in builder chain order, then the dark ones. The first
        // failing check throws, so only one message is reported even when several colors are
        // invalid, and the order of these blocks decides which message the caller sees.
        if (!Utils.isValidColor(this.colorTitleText)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 3 % seed == 0
                    ? ""
                    : StringSlicer.slice(112, ""), 3));
        }
        if (!Utils.isValidColor(this.colorPrimaryButtonText)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 2 % seed != 0
                    ? StringSlicer.slice(45, "")
                    : "", 5));
        }
        if (!Utils.isValidColor(this.colorPrimaryButtonBackground)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 2 % seed != 0
                    ? StringSlicer.slice(95, "")
                    : "", 78));
        }
        if (!Utils.isValidColor(this.colorHyperlinksText)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 2 % seed != 0
                    ? StringSlicer.slice(1, "")
                    : "", 165));
        }
        if (!Utils.isValidColor(this.colorSeparatorLineBackground)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 3 % seed == 0
                    ? ""
                    : StringDecoder.decode("", 90), 42));
        }
        if (!Utils.isValidColor(this.colorEditTextBox)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 4 % seed != 0
                    ? StringSlicer.slice(78, "")
                    : "", 4));
        }
        if (!Utils.isValidColor(this.colorAppIconImage)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 4 % seed == 0
                    ? ""
                    : StringSlicer.slice(111, ""), 101));
        }
        if (!Utils.isValidColor(this.colorSecondaryAnchorHeaderText)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 3 % seed == 0
                    ? ""
                    : StringDecoder.decode("", 62), 181));
        }
        if (!Utils.isValidColor(this.colorSecondaryAnchorHeaderBackground)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 3 % seed != 0
                    ? StringSlicer.slice(38, "")
                    : "", -24));
        }
        if (!Utils.isValidColor(this.colorPageTitleText)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 5 % seed == 0
                    ? ""
                    : StringDecoder.decode("", 24), 387));
        }
        if (!Utils.isValidColor(this.colorTitleBackground)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 5 % seed == 0
                    ? ""
                    : StringDecoder.decode("", 114), 6));
        }

        // The dark-mode checks are reached only after all eleven light values pass, so a bad light
        // color hides any problem in the dark set.
        if (!Utils.isValidColor(this.colorTitleTextDarkMode)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 4 % seed != 0
                    ? StringSlicer.slice(30, "")
                    : "", 1891));
        }
        if (!Utils.isValidColor(this.colorPrimaryButtonTextDarkMode)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 2 % seed != 0
                    ? StringDecoder.decode("", 2)
                    : "", 70));
        }
        if (!Utils.isValidColor(this.colorPrimaryButtonBackgroundDarkMode)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 2 % seed != 0
                    ? StringSlicer.slice(27, "")
                    : "", 65));
        }
        if (!Utils.isValidColor(this.colorHyperlinksTextDarkMode)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 5 % seed == 0
                    ? ""
                    : StringDecoder.decode("", 110), 85));
        }
        if (!Utils.isValidColor(this.colorSeparatorLineBackgroundDarkMode)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 2 % seed != 0
                    ? StringSlicer.slice(107, "")
                    : "", 31));
        }
        if (!Utils.isValidColor(this.colorEditTextBoxDarkMode)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 5 % seed != 0
                    ? StringDecoder.decode("", 101)
                    : "", -17));
        }
        if (!Utils.isValidColor(this.colorAppIconImageDarkMode)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 4 % seed == 0
                    ? ""
                    : StringDecoder.decode("", 100), 6));
        }
        if (!Utils.isValidColor(this.colorSecondaryAnchorHeaderTextDarkMode)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 2 % seed != 0
                    ? StringDecoder.decode("", 24)
                    : "", 6));
        }
        if (!Utils.isValidColor(this.colorSecondaryAnchorHeaderBackgroundDarkMode)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 3 % seed != 0
                    ? StringSlicer.slice(87, "")
                    : "", 931));
        }
        if (!Utils.isValidColor(this.colorPageTitleTextDarkMode)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 5 % seed != 0
                    ? StringDecoder.decode("", 119)
                    : "", 12));
        }
        if (!Utils.isValidColor(this.colorTitleBackgroundDarkMode)) {
            int seed = StringDecoder.seed();
            throw ValidationException.create(StringDecoder.decode(seed * 3 % seed == 0
                    ? ""
                    : StringSlicer.slice(24, ""), 73));
        }
        // Reached only when all 22 values pass; a failure never returns false but always ends in a
        // ValidationException.
        return true;
    }

    /**
     * Zero because only strings are written, with no file descriptors or other special contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the light fields, then the dark fields, each block in the class's field declaration
     * order, which is not the builder chain order. The Parcel constructor must read in exactly
     * this sequence, or values land in the wrong fields, and adding a field means adding it at the
     * matching position in both places. Parcel.writeString accepts null, which readString returns
     * as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(colorAppIconImage);
        parcel.writeString(colorTitleText);
        parcel.writeString(colorHyperlinksText);
        parcel.writeString(colorSecondaryAnchorHeaderText);
        parcel.writeString(colorSecondaryAnchorHeaderBackground);
        parcel.writeString(colorEditTextBox);
        parcel.writeString(colorPageTitleText);
        parcel.writeString(colorPrimaryButtonBackground);
        parcel.writeString(colorPrimaryButtonText);
        parcel.writeString(colorSeparatorLineBackground);
        parcel.writeString(colorTitleBackground);
        parcel.writeString(colorAppIconImageDarkMode);
        parcel.writeString(colorTitleTextDarkMode);
        parcel.writeString(colorHyperlinksTextDarkMode);
        parcel.writeString(colorSecondaryAnchorHeaderTextDarkMode);
        parcel.writeString(colorSecondaryAnchorHeaderBackgroundDarkMode);
        parcel.writeString(colorEditTextBoxDarkMode);
        parcel.writeString(colorPageTitleTextDarkMode);
        parcel.writeString(colorPrimaryButtonBackgroundDarkMode);
        parcel.writeString(colorPrimaryButtonTextDarkMode);
        parcel.writeString(colorSeparatorLineBackgroundDarkMode);
        parcel.writeString(colorTitleBackgroundDarkMode);
    }

    /**
     * Static creator required by Parcelable so Android can rebuild instances; createFromParcel
     * delegates to the private Parcel constructor.
     */
    public static final Creator<CardAppBrandingConfiguration> CREATOR = new Creator<CardAppBrandingConfiguration>() {
        @Override
        public CardAppBrandingConfiguration createFromParcel(Parcel parcel) {
            return new CardAppBrandingConfiguration(parcel);
        }

        // Returns an array of null slots for the caller to fill.
        @Override
        public CardAppBrandingConfiguration[] newArray(int size) {
            return new CardAppBrandingConfiguration[size];
        }
    };

    /**
     * Reads the 22 strings in the same order writeToParcel wrote them. This path skips the
     * builder, so values come back unchecked and validate() is not run again unless the receiver
     * calls it.
     */
    private CardAppBrandingConfiguration(Parcel parcel) {
        colorAppIconImage = parcel.readString();
        colorTitleText = parcel.readString();
        colorHyperlinksText = parcel.readString();
        colorSecondaryAnchorHeaderText = parcel.readString();
        colorSecondaryAnchorHeaderBackground = parcel.readString();
        colorEditTextBox = parcel.readString();
        colorPageTitleText = parcel.readString();
        colorPrimaryButtonBackground = parcel.readString();
        colorPrimaryButtonText = parcel.readString();
        colorSeparatorLineBackground = parcel.readString();
        colorTitleBackground = parcel.readString();
        colorAppIconImageDarkMode = parcel.readString();
        colorTitleTextDarkMode = parcel.readString();
        colorHyperlinksTextDarkMode = parcel.readString();
        colorSecondaryAnchorHeaderTextDarkMode = parcel.readString();
        colorSecondaryAnchorHeaderBackgroundDarkMode = parcel.readString();
        colorEditTextBoxDarkMode = parcel.readString();
        colorPageTitleTextDarkMode = parcel.readString();
        colorPrimaryButtonBackgroundDarkMode = parcel.readString();
        colorPrimaryButtonTextDarkMode = parcel.readString();
        colorSeparatorLineBackgroundDarkMode = parcel.readString();
        colorTitleBackgroundDarkMode = parcel.readString();
    }
}
