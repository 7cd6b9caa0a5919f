package com.ralrerel.iocl.model.graphqlmodel;

/**
 * One entry of a downloaded report, as Utils.getJsonFromBackSlash parses it from the report's
 * JSON text. No caller reads any of its values yet, so it maps no keys and Gson skips every key.
 */
public class GetReportDownloadJSON {
}
