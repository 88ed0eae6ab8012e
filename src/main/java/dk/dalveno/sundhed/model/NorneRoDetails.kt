package dk.dalveno.sundhed.model

import h.c.d.d0.b_2

/**
 * policies is a single NorneRoDetail, not a list, despite its plural name.
 */
data class NorneRoDetails(
    @b_2("listOfPolicies")
    val policies: NorneRoDetail
)
