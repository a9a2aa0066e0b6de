// Stand-in for the check image processing library (com.alvetec.viplibrary): the results of its
// rear endorsement test.
package com.alvetec.viplibrary

class RearEndorsementTest {
    enum class IURearEndorsement {
        VIP_ENDORSEMENT_TEST_PASSED,
        VIP_ENDORSEMENT_TEST_FAILED,
        VIP_ENDORSEMENT_TEST_NOT_TESTED
    }
}
