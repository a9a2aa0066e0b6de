package com.beltera.mcs.controller;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Constant containing class for mapping states modes to the controller.
 *
 */
public class ControllerStateConstants
{


	/**
     *  Mode: used to signify Controller is ready.
     */
    public static final short C_STATE_READY = 0;

    /**
     *  Mode: used to signify controller is updating.
     */
    public static final short C_STATE_UPDATE_STARTED = 1;

    /**
     * Mode: used to signify controller has finished updating.
     */
    public static final short C_STATE_UPDATE_FINISHED = 2;

    /**
     * Mode: used to signify controller is shutting down
     */
    public static final short C_STATE_QUIT = 3;

	private ControllerStateConstants() {
		int seed = StringSlicer.seed();
		throw new IllegalStateException(StringSlicer.decode(
				151,
				seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 60))
		);
	}

}
