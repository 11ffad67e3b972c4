/*
 * Provides a fixed catalogue of fault codes and resolves each one to its localized name,
 * description, troubleshooting source and optional tech-tip video. Each Fault stores only Android
 * resource ids and a video id, and turns them into text on each property read through the app
 * context. Callers look faults up by numeric code with getFaultByCode, which falls back to a
 * generic "unknown" entry instead of failing. The app context must be initialized before any text
 * property is read.
 */
package com.lanrevel.auroratools.data

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.videos.TechTipVideo
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import splitties.init.appCtx

object Faults {

    /**
     * One resource id shared by codes 48, 71, 72, 73 and 74 as their supplemental description.
     * Changing this string changes the extra text for all five.
     */
    private val shared7SeriesSplitEev2Location = R.string.fault_shared_7_series_split_eev2_location

    /**
     * Entries are listed in ascending code order, but the codes have gaps (for example 6, 9 and 12
     * are absent); a missing code goes through the unknown fallback in getFaultByCode. Lookup
     * returns the first match, so a duplicated code would hide any later entry. Only codes 2, 5, 7
     * and 15 have a video id.
     */
    val faultsList = listOf(
            Fault(1,
                R.string.fault_e1_name,
                R.string.fault_e1_desc,
                R.string.fault_e1_tshoot_src_doc
            ),
            Fault(2,
                R.string.fault_e2_name,
                R.string.fault_e2_desc,
                R.string.fault_e2_tshoot_src_doc,
                techTipVideoWfiId = "0203"
            ),
            Fault(3,
                R.string.fault_e3_name,
                R.string.fault_e3_desc,
                R.string.fault_e3_tshoot_src_doc
            ),
            Fault(4,
                R.string.fault_e4_name,
                R.string.fault_e4_desc,
                R.string.fault_e4_tshoot_src_doc
            ),
            Fault(5,
                R.string.fault_e5_name,
                R.string.fault_e5_desc,
                R.string.fault_e5_tshoot_src_doc,
                techTipVideoWfiId = "0202"
            ),
            Fault(7,
                R.string.fault_e7_name,
                R.string.fault_e7_desc,
                R.string.fault_e7_tshoot_src_doc,
                techTipVideoWfiId = "0201"
            ),
            Fault(8,
                R.string.fault_e8_name,
                R.string.fault_e8_desc,
                R.string.fault_e8_tshoot_src_doc
            ),
            Fault(10,
                R.string.fault_e10_name,
                R.string.fault_e10_desc,
                R.string.fault_e10_tshoot_src_doc
            ),
            Fault(11,
                R.string.fault_e11_name,
                R.string.fault_e11_desc,
                R.string.fault_e11_tshoot_src_doc
            ),
            Fault(13,
                R.string.fault_e13_name,
                R.string.fault_e13_desc,
                R.string.fault_e13_tshoot_src_doc
            ),
            Fault(14,
                R.string.fault_e14_name,
                R.string.fault_e14_desc,
                R.string.fault_e14_tshoot_src_doc
            ),
            Fault(15,
                R.string.fault_e15_name,
                R.string.fault_e15_desc,
                R.string.fault_e15_tshoot_src_doc,
                techTipVideoWfiId = "0208"
            ),
            Fault(16,
                R.string.fault_e16_name,
                R.string.fault_e16_desc,
                R.string.fault_e16_tshoot_src_doc
            ),
            Fault(18,
                R.string.fault_e18_name,
                R.string.fault_e18_desc,
                R.string.fault_e18_tshoot_src_doc
            ),
            Fault(19,
                R.string.fault_e19_name,
                R.string.fault_e19_desc,
                R.string.fault_e19_tshoot_src_doc
            ),
            Fault(21,
                R.string.fault_e21_name,
                R.string.fault_e21_desc,
                R.string.fault_e21_tshoot_src_doc
            ),
            Fault(23,
                R.string.fault_e23_name,
                R.string.fault_e23_desc,
                R.string.fault_e23_tshoot_src_doc
            ),
            Fault(24,
                R.string.fault_e24_name,
                R.string.fault_e24_desc,
                R.string.fault_e24_tshoot_src_doc
            ),
            Fault(41,
                R.string.fault_e41_name,
                R.string.fault_e41_desc,
                R.string.fault_e41_tshoot_src_doc
            ),
            Fault(42,
                R.string.fault_e42_name,
                R.string.fault_e42_desc,
                R.string.fault_e42_tshoot_src_doc
            ),
            Fault(43,
                R.string.fault_e43_name,
                R.string.fault_e43_desc,
                R.string.fault_e43_tshoot_src_doc
            ),
            Fault(44,
                R.string.fault_e44_name,
                R.string.fault_e44_desc,
                R.string.fault_e44_tshoot_src_doc
            ),
            Fault(45,
                R.string.fault_e45_name,
                R.string.fault_e45_desc,
                R.string.fault_e45_tshoot_src_doc
            ),
            Fault(46,
                R.string.fault_e46_name,
                R.string.fault_e46_desc,
                R.string.fault_e46_tshoot_src_doc
            ),
            Fault(47,
                R.string.fault_e47_name,
                R.string.fault_e47_desc,
                R.string.fault_e47_tshoot_src_doc
            ),
            Fault(48,
                R.string.fault_e48_name,
                R.string.fault_e48_desc,
                R.string.fault_e48_tshoot_src_doc,
                supplemental7SeriesSplitDescId = shared7SeriesSplitEev2Location
            ),
            Fault(49,
                R.string.fault_e49_name,
                R.string.fault_e49_desc,
                R.string.fault_e49_tshoot_src_doc
            ),
            Fault(51,
                R.string.fault_e51_name,
                R.string.fault_e51_desc,
                R.string.fault_e51_tshoot_src_doc
            ),
            Fault(52,
                R.string.fault_e52_name,
                R.string.fault_e52_desc,
                R.string.fault_e52_tshoot_src_doc
            ),
            Fault(53,
                R.string.fault_e53_name,
                R.string.fault_e53_desc,
                R.string.fault_e53_tshoot_src_doc
            ),
            Fault(54,
                R.string.fault_e54_name,
                R.string.fault_e54_desc,
                R.string.fault_e54_tshoot_src_doc
            ),
            Fault(55,
                R.string.fault_e55_name,
                R.string.fault_e55_desc,
                R.string.fault_e55_tshoot_src_doc
            ),
            Fault(56,
                R.string.fault_e56_name,
                R.string.fault_e56_desc,
                R.string.fault_e56_tshoot_src_doc
            ),
            Fault(57,
                R.string.fault_e57_name,
                R.string.fault_e57_desc,
                R.string.fault_e57_tshoot_src_doc
            ),
            Fault(58,
                R.string.fault_e58_name,
                R.string.fault_e58_desc,
                R.string.fault_e58_tshoot_src_doc
            ),
            Fault(59,
                R.string.fault_e59_name,
                R.string.fault_e59_desc,
                R.string.fault_e59_tshoot_src_doc
            ),
            Fault(61,
                R.string.fault_e61_name,
                R.string.fault_e61_desc,
                R.string.fault_e61_tshoot_src_doc
            ),
            Fault(71,
                R.string.fault_e71_name,
                R.string.fault_e71_desc,
                R.string.fault_e71_tshoot_src_doc,
                supplemental7SeriesSplitDescId = shared7SeriesSplitEev2Location
            ),
            Fault(72,
                R.string.fault_e72_name,
                R.string.fault_e72_desc,
                R.string.fault_e72_tshoot_src_doc,
                supplemental7SeriesSplitDescId = shared7SeriesSplitEev2Location
            ),
            Fault(73,
                R.string.fault_e73_name,
                R.string.fault_e73_desc,
                R.string.fault_e73_tshoot_src_doc,
                supplemental7SeriesSplitDescId = shared7SeriesSplitEev2Location
            ),
            Fault(74,
                R.string.fault_e74_name,
                R.string.fault_e74_desc,
                R.string.fault_e74_tshoot_src_doc,
                supplemental7SeriesSplitDescId = shared7SeriesSplitEev2Location
            ),
            Fault(75,
                R.string.fault_e75_name,
                R.string.fault_e75_desc,
                R.string.fault_e75_tshoot_src_doc
            ),
            Fault(76,
                R.string.fault_e76_name,
                R.string.fault_e76_desc,
                R.string.fault_e76_tshoot_src_doc
            ),
            Fault(77,
                R.string.fault_e77_name,
                R.string.fault_e77_desc,
                R.string.fault_e77_tshoot_src_doc
            ),
            Fault(78,
                R.string.fault_e78_name,
                R.string.fault_e78_desc,
                R.string.fault_e78_tshoot_src_doc
            ),
            Fault(99,
                R.string.fault_e99_name,
                R.string.fault_e99_desc,
                R.string.fault_e99_tshoot_src_doc
            )
    )

    /**
     * Scans faultsList linearly and never returns null. A miss builds a new Fault that keeps the
     * requested code but uses the unknown-fault strings. For example, 6 yields Fault(6, …) whose
     * toString is "E6 - " followed by the unknown name. Each miss returns a fresh instance.
     */
    fun getFaultByCode(faultCode: Int): Fault {
        return faultsList.firstOrNull { it.code == faultCode } ?: Fault(faultCode, R.string.fault_unknown_name, R.string.fault_unknown_desc, R.string.fault_unknown_tshoot_src_doc)
    }

    /**
     * Plain class rather than a data class, so equality is by identity. Two lookups of the same
     * unknown code give unequal objects. Listed faults compare equal only because the same
     * instance from faultsList is returned. Resolved text follows the current resources at the
     * moment of access rather than at construction.
     */
    class Fault(val code: Int,
                val nameId: Int, val descriptionId: Int, val tshootSourceDocId: Int,
                val supplemental7SeriesSplitDescId: Int? = null,
                val techTipVideoWfiId: String? = null
    ) {

        /**
         * Recomputed on every read. It is null when no video id was given, and otherwise it is
         * whatever TechTipVideosData returns for that id.
         */
        val techTipVideo: TechTipVideo? get() {
            return techTipVideoWfiId?.let { TechTipVideosData.getVideoByWfiId(techTipVideoWfiId) }
        }
        /**
         * Uses getString, which yields plain text. description and supplemental7SeriesSplitDesc
         * use getText instead, so any styling in those resources is kept as spans.
         */
        val name: String get() { return appCtx.resources.getString(nameId) }

        val description: CharSequence get() { return appCtx.resources.getText(descriptionId) }

        /**
         * Null when no supplemental id was set. At present that is every code except 48 and 71 to
         * 74, so callers can use null to skip this section.
         */
        val supplemental7SeriesSplitDesc: CharSequence? get() { return supplemental7SeriesSplitDescId?.let { appCtx.resources.getText(supplemental7SeriesSplitDescId) } }

        val tshootSourceDoc: String get() { return appCtx.resources.getString(tshootSourceDocId) }

        /**
         * Resolves the name resource on each call. For example, code 15 renders as "E15 - " plus
         * the fault_e15_name text.
         */
        override fun toString() = "E${code} - ${name}"
    }
}
