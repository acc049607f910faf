/*
 * Pack names held as string constants: sticker packs use capitalised "Sticker"-prefixed values and
 * tattoo packs use single lowercase words. The class has no state or behaviour, and its private
 * constructor means it is never instantiated.
 */
package lib.photo.studio.assets.stickers;

/** The sticker and tattoo packs' names, the source each pack is listed with. */
public final class StickerAssets {
    /**
     * The download test passes this same text to downloadSticker and finds the images unpacked
     * into a folder of that name. Changing a value therefore changes the folder that pack is read
     * from.
     */
    public static final String STICKER_AVATAR = "StickerAvatar";
    public static final String STICKER_BABY = "StickerBaby";
    public static final String STICKER_BIRTHDAY = "StickerBirthday";
    public static final String STICKER_CAT = "StickerCat";
    public static final String STICKER_CATFACE = "StickerCatFace";
    public static final String STICKER_CHEEK = "StickerCheek";
    public static final String STICKER_CHRISTMAS = "StickerChristmas";
    public static final String STICKER_CREAM = "StickerCream";
    public static final String STICKER_CROWN = "StickerCrown";
    public static final String STICKER_DATE = "StickerDate";
    public static final String STICKER_DIADEM = "StickerDiadem";
    public static final String STICKER_EMOJI = "StickerEmoji";
    public static final String STICKER_EYE = "StickerEye";
    public static final String STICKER_FACE = "StickerFace";
    public static final String STICKER_FRUIT = "StickerFruit";
    public static final String STICKER_GIDDY = "StickerGiddy";
    public static final String STICKER_GLASSES = "StickerGlasses";
    public static final String STICKER_HAIR = "StickerHair";
    public static final String STICKER_HALLOWEEN = "StickerHalloween";
    public static final String STICKER_HAT = "StickerHat";
    public static final String STICKER_HEARD = "StickerHeard";
    public static final String STICKER_HEART = "StickerHeart";
    public static final String STICKER_JEWELRY = "StickerJewelry";
    public static final String STICKER_LOVE = "StickerLove";
    public static final String STICKER_MAKEUP = "StickerMakeup";
    public static final String STICKER_MUSCLE = "StickerMuscle";
    public static final String STICKER_NEWYEAR = "StickerNewYear";
    public static final String STICKER_OTHER = "StickerOther";
    public static final String STICKER_PET = "StickerPet";
    public static final String STICKER_RINGS = "StickerRings";
    public static final String STICKER_SALE = "StickerSale";
    public static final String STICKER_SCHOOL = "StickerSchool";
    public static final String STICKER_SIXPACK = "StickerSixpack";
    public static final String STICKER_SPACE = "StickerSpace";
    /**
     * STICKER_TATOO is a sticker pack, separate from the lowercase TATOO_ constants below. Its
     * value keeps the spelling shown.
     */
    public static final String STICKER_TATOO = "StickerTatoo";
    public static final String STICKER_TEXT = "StickerText";
    public static final String STICKER_TIE = "StickerTie";
    public static final String STICKER_TRAVEL = "StickerTravel";
    public static final String STICKER_TYPO = "StickerTypo";
    public static final String STICKER_WEATHER = "StickerWeather";
    public static final String STICKER_WINGS = "StickerWings";
    /**
     * The constants are sorted by name, so STIKER_ANIMAL comes after STICKER_WINGS: the fourth
     * letters are C and K, and C sorts first. Its value is "StikerAnimal" as written, not
     * "StickerAnimal".
     */
    public static final String STIKER_ANIMAL = "StikerAnimal";
    /**
     * Some tattoo values share a word with a sticker pack, such as "animal", "love", "text" and
     * "other". They differ in case and prefix, so no tattoo value equals any sticker value.
     */
    public static final String TATOO_ANCHOR = "anchor";
    public static final String TATOO_ANIMAL = "animal";
    public static final String TATOO_CROSS = "cross";
    public static final String TATOO_DEMONIC = "demonic";
    public static final String TATOO_DRAGONS = "dragons";
    public static final String TATOO_FLOWER = "flower";
    public static final String TATOO_LOVE = "love";
    public static final String TATOO_MEN = "men";
    public static final String TATOO_OTHER = "other";
    public static final String TATOO_PATTERN = "pattern";
    public static final String TATOO_PHOENIX = "phoenix";
    public static final String TATOO_TEXT = "text";

    /**
     * Private so the class only serves as a holder for the constants.
     */
    private StickerAssets() {
    }
}
