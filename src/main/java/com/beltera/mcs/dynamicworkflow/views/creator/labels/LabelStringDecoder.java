package com.beltera.mcs.dynamicworkflow.views.creator.labels;

/**
 * The label strings are read through the same members as {@link StringDecoder}.
 */
public class LabelStringDecoder extends StringDecoder {
}
