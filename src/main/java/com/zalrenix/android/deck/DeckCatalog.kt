/*
 * Maps an integer deck ID to fixed metadata and to the remote and local locations of that deck's
 * files. Most lookups are a `when` over the ID with a fallback for unlisted IDs: 44 cards, an
 * empty title, no sections, premium, supported and not advanced. The URL builders join the
 * constant bucket root with the ID, padded to two digits in the zip name. The storage references
 * start from the root of the default Firebase Storage instance instead. The object holds only that
 * constant root, so its calls can be made in any order and give the same result each time.
 */
package com.zalrenix.android.deck

import android.content.Context
import com.zalrenix.android.history.bookmark.getCardDataDir
import com.zalrenix.android.suit.Suit
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.mystery.oracles.android.R

/**
 * Static description of every deck: card count, title, suit sections,
 * and asset/storage paths.
 */
object DeckCatalog {
    // Callers reach the object as .instance.
    val instance get() = this


    /** Storage bucket root used to build the remote download URLs. */
    val bucketUrl: String = "gs://deck-bucket.example"

    // ─── URL builders ────────────────────────────────────────────────────────

    fun deckZipUrl(deckId: Int): String {
        // IDs below 10 gain a leading zero: 7 becomes "07", giving
        // "$bucketUrl/A-Decks/Card_07.zip", while 12 stays "12". A negative ID is also below 10,
        // so -3 would become "0-3".
        val name = if (deckId < 10) "0$deckId" else "$deckId"
        return "$bucketUrl/A-Decks/Card_$name.zip"
    }

    /**
     * Only the flag chooses between the two files, and both sit in the same A-Remote-Config folder
     * under the bucket root.
     */
    fun remoteConfigUrl(isDebug: Boolean): String =
        if (isDebug) "$bucketUrl/A-Remote-Config/remote_config_debug.json"
        else "$bucketUrl/A-Remote-Config/remote_config.json"

    /**
     * The language test is an exact, case-sensitive match, so "en" reads from deck_stepV2 itself
     * and "EN" or "fr" read from a subfolder named by the code. For example, deck 5 with "fr"
     * gives ".../deck_stepV2/fr/reading_steps5.json". The ID is not padded here, unlike in
     * deckZipUrl.
     */
    fun readingStepsUrl(deckId: Int, languageCode: String): String =
        if (languageCode == "en") {
            "$bucketUrl/deck_stepV2/reading_steps$deckId.json"
        } else {
            "$bucketUrl/deck_stepV2/$languageCode/reading_steps$deckId.json"
        }

    // ─── Firebase storage references ─────────────────────────────────────────

    fun getBackgroundRef(deckId: Int): StorageReference =
        FirebaseStorage.getInstance().reference.child("A-Backgrounds/bg$deckId.webp")

    /**
     * The path is relative to the default storage root, not to bucketUrl, and it uses the same
     * two-digit padding plus an "i" suffix. Deck 4 gives "A-Deck-Icon/android-en/c04i.webp", and
     * the android-en folder is fixed whatever language is passed elsewhere.
     */
    fun getDeckIconRef(deckId: Int): StorageReference {
        val name = if (deckId < 10) "0${deckId}i" else "${deckId}i"
        // Building a StorageReference only names a location; nothing is downloaded until the
        // caller uses the reference.
        return FirebaseStorage.getInstance().reference.child("A-Deck-Icon/android-en/c$name.webp")
    }

    // ─── Local filesystem helpers ────────────────────────────────────────────

    fun cardImagePath(context: Context, cardNumber: Int, isLocal: Boolean, isHighRes: Boolean): String {
        // name is an Int when the number is 10 or more and a String below that, so its inferred
        // type is Any; both render the same way inside the string template.
        val name = if (cardNumber < 10) "0$cardNumber" else cardNumber
        // The template puts "Card_" straight after dir with no separator, so the path is only well
        // formed if this directory string already ends with one.
        val dir = getCardDataDir(context)
        // The card number appears twice, as the folder and in the file name: card 3 gives
        // "<dir>Card_03/en_c03t.webp".
        return "${dir}Card_$name/en_c${name}t.webp"
    }

    /**
     * The raw ID is appended without padding, so deck 7 gives "com.mystery.oracles.deck.7" and
     * deck 12 gives "com.mystery.oracles.deck.12".
     */
    fun deckClassName(deckId: Int): String = "com.mystery.oracles.deck.$deckId"

    /**
     * Uses the same scheme as deckClassName with an extra "sale" segment, so deck 7 gives
     * "com.mystery.oracles.deck.sale.7".
     */
    fun saleDeckClassName(deckId: Int): String = "com.mystery.oracles.deck.sale.$deckId"

    // ─── Per-deck data ───────────────────────────────────────────────────────

    fun getCardCount(deckId: Int): Int = when (deckId) {
        // The branches are not in ID order; `when` tests them top to bottom and uses the first
        // match, so moving or merging lines keeps each count only if no ID appears twice.
        18 -> 55
        19, 23, 24 -> 78
        120 -> 52
        121 -> 46
        // These two IDs report zero cards, unlike the fallback of 44. They are also the two IDs
        // that isPremiumDeck excludes together with four others.
        998, 999 -> 0
        5 -> 45
        28, 33 -> 78
        99 -> 21
        103 -> 48
        105 -> 52
        108 -> 54
        109, 110 -> 65
        111 -> 50
        112, 113 -> 52
        114 -> 50
        130 -> 52
        132 -> 58
        134 -> 55
        501 -> 45
        // Nine consecutive IDs share a count of 36; the same value is repeated on later lines for
        // other groups.
        1062, 1063, 1064, 1065, 1066, 1067, 1068, 1069, 1070 -> 36
        1072 -> 56
        1073 -> 40
        1074 -> 49
        1075 -> 40
        1076, 1077, 1078 -> 36
        1080 -> 45
        // These are non-consecutive IDs that share 36, so an ID in a gap, such as 1087, falls
        // through to 44.
        1086, 1090, 1091, 1092, 1093, 1097, 1101, 1104, 1105, 1107, 1108, 1110, 1112, 1115 -> 36
        2001 -> 78
        116 -> 78
        117 -> 52
        118 -> 64
        123 -> 55
        124 -> 68
        125 -> 53
        126, 127 -> 52
        128 -> 53
        504, 505 -> 62
        506 -> 50
        508 -> 22
        509 -> 53
        510 -> 65
        511 -> 63
        513 -> 53
        514 -> 52
        515 -> 78
        516 -> 51
        // 517 is the last listed ID. Any ID not matched above, such as 1 or 2, reaches the else
        // branch and gets 44.
        517 -> 49
        else -> 44
    }

    /** False for decks 30, 130, 514, 516, 998 and 999. */
    fun isPremiumDeck(deckId: Int): Boolean = when (deckId) {
        // Every other ID counts as premium, including IDs with no title and IDs that getCardCount
        // does not list.
        30, 130, 514, 516, 998, 999 -> false
        else -> true
    }

    fun isAdvancedDeck(deckId: Int): Boolean = when (deckId) {
        // Only membership in this list counts. IDs absent from it, such as 1, 2, 8 or 10, return
        // false, and so does any ID outside the known range.
        3, 4, 5, 6, 7, 9, 11, 12, 15, 16, 17, 18, 19,
        20, 21, 22, 23, 28, 29, 31, 32, 33, 34, 35,
        102, 103, 104, 105, 106, 107, 108, 109, 110, 111,
        113, 114, 117,
        120, 121, 122, 123, 124, 125, 126, 128, 129,
        131, 132, 134, 135,
        501, 502, 503, 504, 505, 506, 507, 508, 509, 510, 511, 512, 513,
        1062, 1063, 1064, 1065, 1066, 1067, 1068, 1069, 1070, 1071, 1072, 1073, 1074, 1075, 1076, 1077, 1078,
        1080, 1085, 1086, 1090, 1091, 1092, 1093, 1095, 1096, 1097, 1100, 1101, 1103, 1104, 1105, 1107, 1108, 1110,
        1112, 1114, 1115,
        2001 -> true
        else -> false
    }

    /** Icon size for a deck: 180 for a fixed set of decks, 120 for all others. */
    fun getIconSize(deckId: Int): Float = when (deckId) {
        // The IDs are not in numeric order, and each one listed gets 180f; a neighbouring ID that
        // is not listed, such as 1063, gets 120f.
        1062, 1064, 1069, 1080, 1086, 1091, 1093, 1095, 1097, 1066, 1067, 1076, 1077, 1078 -> 180.0f
        else -> 120.0f
    }

    // ─── Titles ──────────────────────────────────────────────────────────────

    /** Title displayed for a deck. Falls back to empty string for unknown IDs. */
    fun getDeckTitle(deckId: Int): String = when (deckId) {
        // Titles are string literals rather than resources, so the same text is returned whatever
        // the device locale.
        1 -> "Healing With The Angels Oracle Cards"
        2 -> "Healing With the Fairies Oracle Cards"
        3 -> "Messages From Your Angels"
        4 -> "Magical Mermaids and Dolphin Oracle Cards"
        5 -> "Archangel Oracle Cards"
        6 -> "Goddess Guidance Oracle Cards"
        7 -> "Magical Unicorn Oracle Cards"
        8 -> "Saints & Angels Oracle Cards"
        9 -> "Daily Guidance from Your Angels Oracle Cards"
        10 -> "Ascended Masters Oracle Cards"
        11 -> "Magical Messages from the Fairies Oracle Cards"
        12 -> "Angel Therapy Oracle Cards"
        13 -> "Archangel Michael Oracle Cards"
        14 -> "Archangel Raphael Healing Oracle Cards"
        15 -> "Life Purpose Oracle Cards"
        16 -> "The Romance Angels Oracle Cards"
        17 -> "Mary, Queen of Angels Oracle Cards"
        18 -> "Angel Dreams Oracle Cards"
        19 -> "Angel Tarot Cards"
        20 -> "Indigo Angel Oracle Cards"
        21 -> "Flower Therapy Oracle Cards"
        22 -> "Talking to Heaven Mediumship Cards"
        23 -> "Archangel Power Tarot Cards"
        24 -> "Guardian Angel Tarot Cards"
        25 -> "Past Life Oracle Cards"
        26 -> "Cherub Angel Cards for Children"
        27 -> "Angel Answers Oracle Cards"
        28 -> "Fairy Tarot Cards"
        29 -> "Archangel Gabriel Cards"
        30 -> "Loving Words from Jesus"
        31 -> "Butterfly Oracle Cards for Life Changes"
        32 -> "Angels of Abundance Oracle Cards"
        33 -> "Animal Tarot Cards"
        34 -> "Crystal Angels Oracle Cards"
        35 -> "Love & Light"
        // IDs used in other tables can still have no title here. For example, 104 counts as
        // advanced but falls to the else branch and returns "".
        102 -> "Path of the Soul, Destiny Cards"
        103 -> "Earth Magic Oracle Cards"
        105 -> "The Wisdom of Avalon Oracle Cards"
        106 -> "Wisdom of the Hidden Realms Oracle Cards"
        107 -> "Gateway Oracle Cards"
        108 -> "The Enchanted Map Oracle Cards"
        109 -> "The Psychic Tarot Oracle Cards"
        110 -> "The Psychic Tarot for the Heart Oracle Deck"
        111 -> "The Spirit Messages Daily Guidance Oracle Deck"
        112 -> "Crazy Sexy Love Notes"
        113 -> "Wisdom of the Oracle Divination Cards"
        114 -> "Crystal Wisdom Healing Oracle"
        115 -> "Native Spirit Oracle Cards"
        116 -> "The Good Tarot"
        117 -> "Sacred Traveler Oracle Cards"
        118 -> "Mystical Shaman Oracle Cards"
        119 -> "Moonology Oracle Cards"
        120 -> "Soul Coaching Oracle Cards"
        121 -> "Mystical Wisdom Card Deck"
        122 -> "Work Your Light Oracle Cards"
        123 -> "Angels and Ancestors Oracle Cards"
        124 -> "The Spirit Animal Oracle"
        125 -> "Energy Oracle Cards"
        126 -> "Sacred Destiny Oracle"
        127 -> "Goddess Power Oracle"
        128 -> "The Starseed Oracle"
        129 -> "Oracle Of The Fairies"
        130 -> "The Universe Has Your Back"
        131 -> "Angel Prayers Oracle Cards"
        132 -> "Crystal Spirits Oracle"
        500 -> "Power Animal Oracle Cards"
        501 -> "Keepers of the Light Oracle Cards"
        502 -> "Messages from the Guides"
        503 -> "Dragon Oracle Cards"
        504 -> "The Answer is Simple Oracle Cards"
        505 -> "Akashic Tarot"
        506 -> "Women's Bodies Women's Wisdom"
        507 -> "Numerology Guidance Cards"
        508 -> "Ask the Kabala Oracle Cards"
        509 -> "The Divine Feminine Oracle"
        510 -> "Animal Kin Oracle Cards"
        511 -> "The Divine Energy Oracle Cards"
        512 -> "Archangel Animal Oracle Cards"
        513 -> "The Quantum Oracle"
        514 -> "Super Attractor"
        515 -> "The Light See's Tarot"
        516 -> "Divine Abundance Oracle Cards"
        517 -> "Oracle of the 7 Energies"
        1062 -> "Chakra Reading Cards: Ancient Wisdom to Balance and Heal"
        1063 -> "Chinese Fortune Reading Cards"
        1064 -> "Saltwater Reading Cards: Journey with the Messengers of the Sea"
        1065 -> "Angel Reading Cards"
        1066 -> "Flower Reading Cards: Discover the Language of Nature"
        1067 -> "True Love Reading Cards: Attract and Create the Love You Desire"
        1068 -> "Clairvoyant Reading Cards"
        1069 -> "Dreamtime Reading Cards: Connect with the Ancient Spirit and Nature of Australia"
        1070 -> "Fortune Reading Cards"
        1071 -> "Australian Wildflower Reading Cards"
        1072 -> "Crystal Reading Cards: The Healing Oracle"
        1073 -> "Aboriginal Dreamtime Oracle"
        1074 -> "Aboriginal Goddess Chakra Oracle"
        1075 -> "Aboriginal Spirit Oracle"
        1076 -> "Sacred Power Reading Cards: Transforming Guidance for Your Life Journey"
        1077 -> "Cosmic Reading Cards: Activation Cards for the Soul"
        1078 -> "Heal Yourself Reading Cards: Intuitive Guidance to Transform Your Soul"
        1080 -> "World Animal Dreaming: Interpreting the Symbolic Language of the World's Animals"
        1085 -> "Flowers of the Night Oracle"
        1086 -> "Enchanted Spell Oracle: Medieval Hedgewitch Magick"
        1090 -> "Guardian Angel Reading Cards"
        1091 -> "Zodiac Reading Cards : Guidance from the Sun, Moon and Stars"
        1092 -> "Saints and Mystics Reading Cards"
        1093 -> "Blue Messiah Reading Cards: Transformational Cards for the Soul"
        1095 -> "Auset Egyptian Oracle Cards: Ancient Egyptian Divination and Alchemy Cards"
        1096 -> "Queen of the Moon Oracle"
        1097 -> "Crystal Grid Oracle: Spritual Guidance Using Nature's Tools"
        1100 -> "Divine Animals Oracle"
        1101 -> "Goddess Dream Oracle"
        1103 -> "Seasons of the Witch: Samhain Oracle"
        1104 -> "Aboriginal Healing Oracle"
        1105 -> "Sacred Spirit"
        1107 -> "Mists of Avalon Oracle"
        1108 -> "Magickal Herb Oracle"
        1110 -> "Enchanted Unicorn Oracle"
        1112 -> "Goddess Love Oracle"
        1114 -> "Green Witch Oracle"
        1115 -> "Mystical Healing"
        2001 -> "The Journey Into Egypt Tarot"
        134 -> "The Sacred Self-Care Oracle"
        135 -> "The Soul's Journey Lesson Card"
        // 998 and 999 are the only IDs that report zero cards and are also non-premium.
        998 -> "Random Deck"
        999 -> "Special Deck"
        else -> ""
    }

    // ─── Suit sections ───────────────────────────────────────────────────────

    /** Suit sections of a deck; empty for decks without sections. */
    fun getDeckSections(deckId: Int): List<Suit> = when (deckId) {
        // The five ranges cover 1..62 with no gaps, which matches the 62 cards getCardCount gives
        // deck 505. Each section also carries a drawable resource.
        505 -> listOf(
            Suit(0, "Majors", R.drawable.suit_majors, 1..22),
            Suit(1, "Scrolls", R.drawable.suit_air, 23..32),
            Suit(2, "Roses", R.drawable.suit_fire, 33..42),
            Suit(3, "Forces", R.drawable.suit_water, 43..52),
            Suit(4, "Keys", R.drawable.suit_earth, 53..62),
        )
        // Five ranges of 13 cards cover 1..65, matching the count of 65. These sections pass -1
        // where other decks pass an R.drawable ID.
        510 -> listOf(
            Suit(0, "Earth", -1, 1..13),
            Suit(1, "Water", -1, 14..26),
            Suit(2, "Fire", -1, 27..39),
            Suit(3, "Air", -1, 40..52),
            Suit(4, "Spirit", -1, 53..65),
        )
        // 22 cards in the first section plus four sections of 14 make 78, the count getCardCount
        // gives deck 23.
        23 -> listOf(
            Suit(0, "Majors", -1, 1..22),
            Suit(1, "Grabriel", -1, 23..36),
            Suit(2, "Raphael", -1, 37..50),
            Suit(3, "Michaek", -1, 51..64),
            Suit(4, "Ariel", -1, 65..78),
        )
        // Has the same range layout as deck 23, 1..22 followed by four blocks of 14, with
        // different labels.
        24 -> listOf(
            Suit(0, "Majors", -1, 1..22),
            Suit(1, "Action", -1, 23..36),
            Suit(2, "Emotion", -1, 37..50),
            Suit(3, "Thought", -1, 51..64),
            Suit(4, "Abundance", -1, 65..78),
        )
        // 22 plus four sections of 14 cover 1..78, matching the count of 78, and each section has
        // its own drawable.
        515 -> listOf(
            Suit(0, "Majors", R.drawable.suit_majors, 1..22),
            Suit(1, "Wands", R.drawable.suit_wands, 23..36),
            Suit(2, "Cups", R.drawable.suit_cups, 37..50),
            Suit(3, "Swords", R.drawable.suit_swords, 51..64),
            Suit(4, "Pentacles", R.drawable.suit_pentacles, 65..78),
        )
        // Six sections of 8 cards run to 48, then the last section holds only 5 cards (49..53),
        // making the 53 cards getCardCount gives.
        513 -> listOf(
            Suit(0, "Consciousness", -1, 1..8),
            Suit(1, "Energy", -1, 9..16),
            Suit(2, "Intention", -1, 17..24),
            Suit(3, "People", -1, 25..32),
            Suit(4, "Events", -1, 33..40),
            Suit(5, "Spirit", -1, 41..48),
            Suit(6, "Cycle", -1, 49..53),
        )
        // Has the same 22 + 4 × 14 layout as deck 515, reaching 78 cards, with element drawables.
        116 -> listOf(
            Suit(0, "Majors", R.drawable.suit_majors, 1..22),
            Suit(1, "Air", R.drawable.suit_air, 23..36),
            Suit(2, "Fire", R.drawable.suit_fire, 37..50),
            Suit(3, "Water", R.drawable.suit_water, 51..64),
            Suit(4, "Earth", R.drawable.suit_earth, 65..78),
        )
        // Both IDs share this list: 22 cards, then four sections of 9 up to 58, then 7 cards in
        // 59..65, matching their count of 65.
        109, 110 -> listOf(
            Suit(0, "Majors", -1, 1..22),
            Suit(1, "Physical", -1, 23..31),
            Suit(2, "Emotions", -1, 32..40),
            Suit(3, "Mental", -1, 41..49),
            Suit(4, "Spirit", -1, 50..58),
            Suit(5, "Chakra", -1, 59..65),
        )
        // Decks 28 and 33 share one list, so the season labels and drawables apply to both; their
        // 1..78 matches a count of 78.
        28, 33 -> listOf(
            Suit(0, "Majors", R.drawable.suit_majors, 1..22),
            Suit(1, "Spring", R.drawable.suit_spring, 23..36),
            Suit(2, "Summer", R.drawable.suit_summer, 37..50),
            Suit(3, "Winter", R.drawable.suit_winter, 51..64),
            Suit(4, "Autumn", R.drawable.suit_autumn, 65..78),
        )
        else -> emptyList()
    }

    // ─── Special-case helpers ────────────────────────────────────────────────

    /** False for decks 6, 9, 11, 18, 19, 23, 24, 28 and 108. */
    fun isSupported(deckId: Int): Boolean = when (deckId) {
        // The order of IDs in the branch does not affect the result; every other ID, including
        // unknown ones, counts as supported.
        6, 9, 11, 28, 108, 18, 19, 23, 24 -> false
        else -> true
    }

    /** True only for decks 515 and 517. */
    fun isSpecialLayout(deckId: Int): Boolean = deckId == 515 || deckId == 517
}
