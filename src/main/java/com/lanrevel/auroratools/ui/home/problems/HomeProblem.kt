package com.lanrevel.auroratools.ui.home.problems

/*
* The purpose of this file is to implement types of problems that can occur.
* */
sealed class HomeProblem {
    /**
     * Sealed: an exhaustive when must handle all three cases, without else.
     */
    data class ActiveFault(val faultCode: Int, val isLockout: Boolean) : HomeProblem()
    data class UnitIdIssue(val title: String, val description: String) : HomeProblem()
    data class GenericIssue(val title: String, val description: String) : HomeProblem()
}
