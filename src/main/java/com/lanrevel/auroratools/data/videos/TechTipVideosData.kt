/*
 * Keeps a fixed in-memory catalog of tech tip videos and answers lookups against it by WFI ID. The
 * list is built from literal entries and sorted once, when the object is first accessed; Kotlin
 * object initialization runs that a single time per process. After that nothing reassigns or adds
 * to it. getTrainingVideos exposes the whole sorted list. getVideoByWfiId finds one entry in it.
 * getVideoMarkdownLink wraps that lookup and turns a hit into a markdown link string.
 */
package com.lanrevel.auroratools.data.videos

/**
 * Repository for Tech Tip Videos
 */
object TechTipVideosData {

    /**
     * Each entry passes, by position, a title, a duration as an "mm:ss" text string that is never
     * parsed here, a relative stream path with its query, a thumbnail ID and the WFI ID. Source
     * order does not matter because sortedBy reorders the entries by WFI ID as plain strings. For
     * example, "SCC Walkthrough: Accessory Setup" (0907) is listed before "SCC Walkthrough: Intro"
     * (0901), but it ends up after it. This order matches numeric order only while every ID is
     * four zero-padded digits; "915" would sort after "0915" because '9' > '0'. The sort is
     * stable, so entries with equal IDs keep their source order.
     */
    private val trainingVideos = listOf(
        TechTipVideo("IntelliZone2 MasterStat & TPCC32U01 Touchscreen Update", "03:41",
            "422967716.m3u8?s=4408979fa3ea48af29cf89c8feea187da8fc6178", "932448580", "0802"),
        TechTipVideo("ABC/AXB Reprogramming", "03:01",
            "422966398.m3u8?s=6b793f6b031b7251e2aa60aed56c4b6446051b11", "932448928", "0801"),
        TechTipVideo("24V Thermostats", "22:51",
            "422963898.m3u8?s=36cf591d3cb13d57521a141d7c12d65a915127bd", "932449204", "0703"),
        TechTipVideo("Leak Detection", "20:30",
            "422954379.m3u8?s=e74624eb9cad3a8bedce4f0def58b2cbff2dc2de", "932449461", "0702"),
        TechTipVideo("Evacuation", "18:55",
            "422944927.m3u8?s=07f605a20a37ae0e9dd03ca219c1a4d912e94440", "932450872", "0701"),
        TechTipVideo("Envision NSW Air Handler", "16:13",
            "422936842.m3u8?s=7ea66752b8eaeda2e99a84b93cd9b6388a5c78ce", "932451230", "0603"),
        TechTipVideo("Envision Split Air Handler", "14:42",
            "422921853.m3u8?s=6c0a039c46f26b23dc8e3987e60b98ee06c32d51", "932451527", "0602"),
        TechTipVideo("Synergy 3D GeoStar Tank Overview", "16:28",
            "422912821.m3u8?s=cc64a384aa4cc16c87500e3b22c4ba71ddb541bb", "932452224", "0601"),
        TechTipVideo("HydroZone Overview", "14:52",
            "422904126.m3u8?s=492456a327b8b835a420bd6c5cd2e9f83781c553", "932453814", "0504"),
        TechTipVideo("NDW FX10/MUI Overview", "29:02",
            "422891884.m3u8?s=01208245b42bbb3318e451bc3cf6cd337758549f", "932508901", "0503"),
        TechTipVideo("Envision NDW Overview", "09:29",
            "422885711.m3u8?s=942f8ca8358fd48921604be93357b8e35f8ee982", "932507753", "0502"),
        TechTipVideo("IntelliStart", "07:27",
            "422881064.m3u8?s=9a804e246f0910839c8eed7a9a5ccfd66dc3b383", "932516599", "0501"),

        TechTipVideo("Flow Center Pump Replacement", "14:11",
            "421581236.m3u8?s=d80ba61d18ae7626c8d26ce6e21a2664435e93d0", "932516939", "0417"),
        TechTipVideo("Pressurizing Loop With Oil Transfer Pump", "05:43",
            "421576364.m3u8?s=4f2da67663fb3639e18cc90295b473419f04fd50", "932517576", "0416"),
        TechTipVideo("Pressurizing Loop Using LP1", "04:17",
            "421572697.m3u8?s=8f4c8f7bddecd6ddc905b86f95b020d4c5c1086e", "932517965", "0415"),
        TechTipVideo("Disconnecting the Flow Center", "03:56",
            "421569321.m3u8?s=4f94a77aa9fc8c92cdb4d811db1cc1eadaeb698c", "932518289", "0414"),
        TechTipVideo("Final Pressurization of Loop", "00:42",
            "421568684.m3u8?s=2d6ac5cfef464692d7a2a27514f271e66762f208", "932518782", "0413"),
        TechTipVideo("Burping the Pump", "01:04",
            "421567782.m3u8?s=1bb8f8c2dd2304f15164782a833ecceec5725c16", "932519113", "0412"),
        TechTipVideo("Powerflushing", "06:00",
            "421562970.m3u8?s=3afcd7f7754ee74b41a9c88cc2ef898a90f09147", "932519445", "0411"),
        TechTipVideo("Final Check for Air (\"Dead Heading\")", "00:49",
            "421562258.m3u8?s=2868240c6f0fdfeb226e2647226cb59d29c05663", "932520055", "0410"),

        TechTipVideo("Basic Flushing Process – Loop Side", "05:02",
            "421558230.m3u8?s=f3ad5679cc98c30da7a9e99ae0655216a5966c13", "932520537", "0409"),
        TechTipVideo("Antifreeze Volume Calculation", "01:29",
            "421557048.m3u8?s=1cb5bf9b55a7bec92b936f0a6d6359aa654277ce", "932521594", "0408"),
        TechTipVideo("Filling the Loop Process – Loop Side", "02:41",
            "421554767.m3u8?s=e23f702ac4ee79b32d1942645f61bedfc7a29981", "932522692", "0407"),
        TechTipVideo("Basic Flushing Process – Unit Side", "02:50",
            "421552281.m3u8?s=26f9f245967f19fd2bb972dc5d85e8a0d73f8f9b", "932524960", "0406"),
        TechTipVideo("Flushing with Premix Antifreeze", "05:08",
            "419971746.m3u8?s=3f8fc4b0a1a5eb1363d85ca69982b1d0414ed8fc", "932525283", "0405"),
        TechTipVideo("Flushing Connection", "04:08",
            "419968746.m3u8?s=1bc8108a57e44aecf8ed285c4707bdca94540b19", "932525760", "0404"),
        TechTipVideo("Antifreeze Materials and Setup", "09:08",
            "419939004.m3u8?s=48074e40459174580d9dfac37ec18b448949a9cd", "932526165", "0403"),
        TechTipVideo("Misc Antifreeze Flushing Tools", "08:49",
            "419933015.m3u8?s=1a32e181a64daf9363f9d51e3f6580ffadea6837", "932526546", "0402"),
        TechTipVideo("Flush Cart Requirements and Overview", "11:59",
            "419924054.m3u8?s=2fdc552b51d5545070410b96473a0662ac0dead1", "932526820", "0401"),

        TechTipVideo("Premier2 Troubleshooting", "04:36",
            "419921123.m3u8?s=9ce939b043ae720889e562a77c71c57b39e64af3", "932534424", "0312"),
        TechTipVideo("Copeland UltraTech Compressor", "04:54",
            "419917735.m3u8?s=0f3ec0f059bd4d535f71915da2ecfed56cf7618e", "932535302", "0311"),
        TechTipVideo("Comfort Alert Faults", "09:28",
            "419910584.m3u8?s=6e2ef3b5d26987a84aa54a2fad18612572e29e6c", "932538659", "0310"),

        TechTipVideo("Envision TStats FaultFlash/ComforTalk", "02:04",
            "418662093.m3u8?s=62295bc70d6d5f061bdb04a0096c63bebab4046e", "932539596", "0309"),
        TechTipVideo("Premier2 Envision Changes", "02:07",
            "418660870.m3u8?s=2a182e0d078875fe1b180f01f6a76f35974cacfa", "932541946", "0308"),
        TechTipVideo("Comfort Alert Overview", "01:40",
            "418660595.m3u8?s=70637337dac7c2c5562d9b987303af2f1d92661a", "932542702", "0307"),
        TechTipVideo("Superheat Subcool Measurements", "19:18",
            "418648930.m3u8?s=8a13525b21d2c18439fc84d140377ed9cf231e3f", "932542962", "0306"),
        TechTipVideo("Power Measurements", "08:26",
            "418643819.m3u8?s=1c3eb4edcb796ed46d516d740d65e7158aaadfd1", "932545449", "0305"),
        TechTipVideo("Final Startup Checklist", "04:40",
            "418640815.m3u8?s=ab74e5094e7965020f7a3ef0492b8309ac54a8ea", "932545800", "0304"),
        TechTipVideo("Heat of Extraction/Heat of Rejection", "11:06",
            "418633520.m3u8?s=cf5547687b1d609bc3aef784140003d9d5c2d38b", "932546160", "0303"),
        TechTipVideo("Startup Check", "03:27",
            "418631134.m3u8?s=d0af9ad19e7f6a0a7d437c4fbec7c5d17441321b", "932546396", "0302"),
        TechTipVideo("Precheck List", "16:53",
            "418619314.m3u8?s=344d32bd713ec9e4784d36d7218def278ea88907", "932546854", "0301"),

        TechTipVideo("DHW Hi Limit", "05:08",
            "418615460.m3u8?s=7db32008ddeb7d10c83d8d557749cfeb08815bdc", "932548561", "0208"),
        TechTipVideo("Soft/Hard Lockout Reset", "02:36",
            "418613442.m3u8?s=4b5ce84307f4d2aeb89658c9b930dad39ae7c120", "932549574", "0207"),
        TechTipVideo("Status Light Premier2", "02:10",
            "418611774.m3u8?s=082b515f62a8d7562868644117cca66944b008bd", "932549970", "0206"),
        TechTipVideo("Airflow (ECM Replacement)", "20:18",
            "418596619.m3u8?s=9a1bcaeb401792f5e4d56931f405a6cee7fb0bdd", "932550401", "0205"),
        TechTipVideo("Low Pressure Comfort Alert", "10:35",
            "418588841.m3u8?s=9138dd39b2c590cf5714d8c40aa1b1e664acfbef", "932550943", "0204"),
        TechTipVideo("High Pressure Fault", "10:11",
            "418581066.m3u8?s=5057e7272e3bb017982c66fc67b6d30896307eec", "932552017", "0203"),
        TechTipVideo("Water Flow/FP1", "18:48",
            "418566490.m3u8?s=4b8af1b94ba141f120897493d872c4bbd48f13a9", "932552336", "0202"),
        TechTipVideo("Condensate", "05:31",
            "418562410.m3u8?s=4fa6fafa3a40cf11778f717ef65be6fe9ca6adc9", "932554784", "0201"),

        TechTipVideo("ABC Checkout Procedure", "00:47",
            "418519817.m3u8?s=a6e93cddafc4beb1b7485ed6ec3038df89944622", "932555777", "0116"),
        TechTipVideo("About Unit", "00:31",
            "418519398.m3u8?s=fdc0bda7f3280f38d7842e66bd049bcc7e5115f3", "932556794", "0115"),
        TechTipVideo("Configure Aurora System", "00:56",
            "418518683.m3u8?s=228921372a397acf39e950a701799c8d756cc41b", "932557239", "0114"),

        TechTipVideo("Manual Mode and AID Review", "03:22",
            "418516389.m3u8?s=1d240e6c9b85e3b81644842baebadda1f8a601fb", "932557913", "0113"),
        TechTipVideo("Diagnostic Timers", "00:25",
            "418516120.m3u8?s=6e21c957d0e6e0a44740b68b191eba2418f01adc", "932559157", "0112"),
        TechTipVideo("Diagnostic Sensor Inputs", "01:27",
            "418515015.m3u8?s=b884875e3765b4ebd0455e6bd7ff025765941636", "932560574", "0111"),
        TechTipVideo("Diagnostic Thermostat Inputs Manual", "01:44",
            "418513726.m3u8?s=c99993270b0591277c8bf9763b1d97c329375de4", "932562162", "0110"),
        TechTipVideo("System Faults/Fault History", "02:20",
            "418511913.m3u8?s=61b11f935483c0551a5755a51eb82ea3de51559f", "932563473", "0109"),

        TechTipVideo("ECM Setup with AID Tool", "01:18",
            "418510912.m3u8?s=9361e05e972a4dbf31dcf493e0c7a8d8481b5f0b", "932568433", "0108"),
        TechTipVideo("ABC DIP Switch Settings", "02:08",
            "418509288.m3u8?s=c5a6021079c45d3b46b604848c74c6925ebc58eb", "932568841", "0107"),
        TechTipVideo("AID Tool ABC Overview", "01:14",
            "418508302.m3u8?s=ffe2c5905785f80bb3fe9d8c4c97ef293bb014c9", "932569235", "0106"),

        TechTipVideo("AID Tool Overview and Version", "01:44",
            "418506717.m3u8?s=f2e0e285b2086cb69bfde4123da41fe647b3c723", "932569868", "0105"),
        TechTipVideo("Random Start", "00:59",
            "418505825.m3u8?s=cc9214343c2b58d9c7fde11ca4249589038b9b0d", "932570206", "0104"),
        TechTipVideo("ECM Manual LED Setup", "02:26",
            "418503405.m3u8?s=e885f1ea775f960ebcb4a3ed8d0aba75b50749cf", "932570583", "0103"),
        TechTipVideo("ABC Hardware Overview", "06:29",
            "418498250.m3u8?s=a3a8b20517628c4ef634f3b4114346614f93da4b", "932571601", "0102"),
        TechTipVideo("Aurora Introduction", "01:21",
            "418496443.m3u8?s=aa70bf4f502e71fd0c822717796af8bd83b6e7a4", "932571978", "0101"),

        TechTipVideo("SCC Walkthrough: Accessory Setup", "02:44",
            "571706041.m3u8?s=e11083983dc553a23a0139ddaf64667647c6e724", "1182391566", "0907"),
        TechTipVideo("SCC Walkthrough: Overview Screen", "01:05",
            "571705052.m3u8?s=fbe4fafc8c6ed6e5f0904aa2169bef8fe3506e0a", "1182389009", "0903"),
        TechTipVideo("SCC Walkthrough: Intro", "01:32",
            "456648940.m3u8?s=877384b706e73bf81c6f3e5dc0fa0e9bb72cb7be", "955235946", "0901"),
        TechTipVideo("SCC Walkthrough: Tech Videos & Literature", "02:04",
            "456648863.m3u8?s=7b91d0709778560e9859c3b6bf85b36c4ca7edb2", "955235809", "0914"),
        TechTipVideo("SCC Walkthrough: Part Search", "01:12",
            "456648831.m3u8?s=07d1c26094a6454188f8adc1c83c55b7f359a9d5", "955235832", "0913"),
        TechTipVideo("SCC Walkthrough: Service Methods", "01:02",
            "456648735.m3u8?s=0261ea007b3ca0c54455ea90ca148d5b609de5db", "955235651", "0912"),
        TechTipVideo("SCC Walkthrough: Split Charge Assist", "09:49",
            "456648518.m3u8?s=3d0105093da74445c930c4659e71d3cdef7cbb2a", "955235457", "0905"),
        TechTipVideo("SCC Walkthrough: Diagnostics", "04:33",
            "456648404.m3u8?s=8ab1cf7710d6b1ed97cd9b6c5b9c18a5e863d114", "955235330", "0910"),
        TechTipVideo("SCC Walkthrough: Performance Diagnostics", "05:32",
            "456648322.m3u8?s=a4efef1b38cb36ea66b64ce29f303e6dd48d84cc", "955234932", "0911"),
        TechTipVideo("SCC Walkthrough: Loop Volume & Freeze Protection Calculator", "01:37",
            "456648254.m3u8?s=bebfdae90862edb4a73f1ab7d50eb62ca6d5f245", "955234814", "0908"),
        TechTipVideo("SCC Walkthrough: Antifreeze Level", "01:09",
            "456648149.m3u8?s=086d1ead3adbfacba23461a7f9ed01f8c9b1e29c", "955234857", "0909"),
        TechTipVideo("SCC Walkthrough: Unit Startup Assist", "02:31",
            "456648110.m3u8?s=ffd85b746ab7a419448113e32b90575a8585e53c", "955234670", "0906"),
        TechTipVideo("SCC Walkthrough: Virtual AID Tool", "01:34",
            "456647697.m3u8?s=4d778abb219cd4ed0abf91101b6eff79b79f0131", "955234150", "0904"),
        TechTipVideo("SCC Walkthrough: Setup & Getting Started", "01:26",
            "456647546.m3u8?s=a1e65acfce972665593d77d25b57707755a502be", "955233897", "0902"),
        TechTipVideo("SCC Walkthrough: Contacts", "00:31",
            "456647528.m3u8?s=56deb963245836adabd4be39a1969e475cef9507", "1182378559", "0915")
    ).sortedBy { it.wfiId }

    /**
     * Returns the same list object, sorted once during initialization, on every call. No copy is
     * made and no sorting happens here. Callers therefore always see entries in ascending WFI ID
     * order, for example "0101" first and "0915" last with the current entries. The return type is
     * the read-only List interface, so callers cannot add or remove entries through it.
     */
    fun getTrainingVideos(): List<TechTipVideo> = trainingVideos

    // Null when no video, or more than one, has this WFI ID
    fun getVideoByWfiId(id: String): TechTipVideo? {
        // Compares the whole ID with exact, case-sensitive string equality, so "801" or "0801 "
        // does not match the entry "0801". singleOrNull scans every element even after it finds a
        // match, because it has to confirm that no second entry shares the ID. Each call therefore
        // costs a full pass over the list. Example: "0801" returns the "ABC/AXB Reprogramming"
        // entry.
        return trainingVideos.singleOrNull { it.wfiId == id }
    }

    /**
     * Returns null whenever getVideoByWfiId does, so an unknown ID or a shared ID gives no link.
     * Callers can drop those cases with a null check or mapNotNull.
     */
    fun getVideoMarkdownLink(id: String): String? {
        // On a hit, the link text is "▷Tech Tip Video: " followed by the title, and the target is
        // the video's hlsUrl. The title goes in as is, with no escaping. For example, "0410" gives
        // link text containing the literal quotes of "Final Check for Air ("Dead Heading")", and
        // "0101" gives "[▷Tech Tip Video: Aurora Introduction](…)".
        return getVideoByWfiId(id)?.let {
            "[▷Tech Tip Video: ${it.title}](${it.hlsUrl})"
        }
    }
}
