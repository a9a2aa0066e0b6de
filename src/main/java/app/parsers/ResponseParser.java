package app.parsers;

import app.parser.BaseResponseParser;

/**
 * Parser of a legacy gateway reply whose body the subclass reads (JSON or XML).
 */
public abstract class ResponseParser extends BaseResponseParser {
}
