package parser

import app.parser.BaseResponseParser

/** Reads the reply to LogReceiptIdRequest: only its status counts, the body holds nothing kept. */
class LogReceiptIdParser : BaseResponseParser()
