package com.alvetec.rdcframework.model

/**
 * The steps the camera instruction screens animate. NORMAL emphasizes nothing; STEP_n emphasizes
 * instruction n (from 1); the BW states belong to the black-and-white preview instructions.
 */
enum class CameraInstructionStates(val id: Int) {
    INSTRUCTION_STATE_NORMAL(0),
    INSTRUCTION_STATE_STEP_1(1),
    INSTRUCTION_STATE_STEP_2(2),
    INSTRUCTION_STATE_STEP_3(3),
    INSTRUCTION_STATE_STEP_4(4),
    INSTRUCTION_STATE_BW_NORMAL(10),
    INSTRUCTION_STATE_BW_PREVIEW_1(11),
    INSTRUCTION_STATE_BW_PREVIEW_2(12);

    companion object {
        fun fromId(id: Int): CameraInstructionStates = entries.firstOrNull { it.id == id } ?: INSTRUCTION_STATE_NORMAL

        fun fromValue(value: Int): CameraInstructionStates = fromId(value)

        fun stateForIndex(index: Int): CameraInstructionStates = fromId(index)
    }
}
