/*
 * Gives TShootMarkdownFragment the title and Markdown body for the burnout cleanup screen. The
 * body explains how to tell a mild burnout from a severe one and lists the extra steps a severe
 * burnout needs.
 */
package com.lanrevel.auroratools.ui.servicemethods

import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

/**
 * Unlike the vacuum screen, this class does not override videoData. Because the class is concrete,
 * TShootMarkdownFragment must supply that value itself.
 */
class ServiceMethodSystemCleanupAfterBurnOutFragment : TShootMarkdownFragment() {

    override val componentTshootTitle: String = "System Cleanup After a Burnout"

    /**
     * After trimIndent, the numbered steps start at column zero. The bullet under step 5 keeps its
     * four-space indent, so it stays nested under that step instead of starting a new list.
     */
    override val markdownText: String =
        """
        Some compressor electrical failures can cause the motor to burn and produce byproducts such as sludge and acid and contaminate the system. Test the oil for acid using a POE oil acid test kit to determine severity. If burnout is severe enough, the system must be cleaned before replacement compressor is installed. Burnouts can be classified as mild and severe. A mild burnout will have little to no characteristic odor. Compressor oil is clear to slightly discolored. An acid test of the oil will be negative. The liquid line filter drier should be replaced along with the compressor. A severe burnout will have a strong, pungent rotten egg odor. Compressor oil will be dark and evidence of burning may be present in tubing connected to the compressor. An acid test of the compressor oil will be positive. Follow these additional steps:
                    
        1. TXV must be cleaned or replaced.
        2. Drain any trapped oil from the accumulator (if present)
        3. Replace liquid line filter drier.
        4. After system is reassembled, install suction line filter drier (between compressor and accumulator if present).
        5. Operate system for 10 hours. Monitor pressure drop across driers. If pressure drop exceeds 3 psi replace driers.
            * Be sure to purge system with dry nitrogen when replacing driers. If suction line drier must be replaced retest pressure drop after additional 10 hours of operation. After 10 hrs. of operation, remove suction line filter drier and replace liquid line filter drier. Never leave a suction line filter drier in the system for more than 72 hrs. actual time.
        """.trimIndent()
}
