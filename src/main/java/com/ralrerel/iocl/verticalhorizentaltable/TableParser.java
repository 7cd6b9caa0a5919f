/*
 * Parses a JSON array of flat objects into a string matrix for a table. setData takes the first
 * object's keys as columns, orders them, and stores one string row per object in two static lists.
 * getStringMatrix calls setData and puts the keys as row 0 above those rows. The lists are static
 * and shared by every call, so each parse replaces the previous one. An empty key list is the only
 * failure signal getStringMatrix checks. The data field holds sample input in the expected shape.
 */
package com.ralrerel.iocl.verticalhorizentaltable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TableParser {
    /**
     * Column keys in display order. The list is static, so it persists between calls and is
     * rebuilt by each setData.
     */
    private static List<String> keyArr = new ArrayList<String>();
    /**
     * One String[] per JSON object, indexed like keyArr; getStringMatrix puts these same arrays
     * into the matrix it returns.
     */
    private static List<String[]> mData = new ArrayList<String[]>();
    /**
     * Sample input: an array of objects that all share the same keys, with one text-valued key and
     * the rest numeric. The digit-led keys sort first, then "Total", then "Vehicle No.", so
     * setData's reordering puts the text column first. Ten objects with 22 keys each give an 11 x
     * 22 matrix.
     */
    public static String data="[\n" +
            "    {\n" +
            "        \"Vehicle No.\": \"TN28A6775\",\n" +
            "        \"01/10/2018\": 0,\n" +
            "        \"02/10/2018\": 0,\n" +
            "        \"03/10/2018\": 0,\n" +
            "        \"04/10/2018\": 0,\n" +
            "        \"05/10/2018\": 0,\n" +
            "        \"06/10/2018\": 0,\n" +
            "        \"07/10/2018\": 0,\n" +
            "        \"08/10/2018\": 0,\n" +
            "        \"09/10/2018\": 0,\n" +
            "        \"10/10/2018\": 0,\n" +
            "        \"11/10/2018\": 0,\n" +
            "        \"12/10/2018\": 0,\n" +
            "        \"13/10/2018\": 0,\n" +
            "        \"14/10/2018\": 0,\n" +
            "        \"15/10/2018\": 0,\n" +
            "        \"16/10/2018\": 0,\n" +
            "        \"17/10/2018\": 0,\n" +
            "        \"18/10/2018\": 0,\n" +
            "        \"19/10/2018\": 0,\n" +
            "        \"20/10/2018\": 0,\n" +
            "        \"Total\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"Vehicle No.\": \"TN28AM6675\",\n" +
            "        \"01/10/2018\": 129.583,\n" +
            "        \"02/10/2018\": 115.569,\n" +
            "        \"03/10/2018\": 45.3,\n" +
            "        \"04/10/2018\": 13.073,\n" +
            "        \"05/10/2018\": 3,\n" +
            "        \"06/10/2018\": 36.652,\n" +
            "        \"07/10/2018\": 70.976,\n" +
            "        \"08/10/2018\": 57.184,\n" +
            "        \"09/10/2018\": 27.728,\n" +
            "        \"10/10/2018\": 13.403,\n" +
            "        \"11/10/2018\": 66.734,\n" +
            "        \"12/10/2018\": 53.113,\n" +
            "        \"13/10/2018\": 66.383,\n" +
            "        \"14/10/2018\": 18.494,\n" +
            "        \"15/10/2018\": 5.377,\n" +
            "        \"16/10/2018\": 2.4,\n" +
            "        \"17/10/2018\": 2.5,\n" +
            "        \"18/10/2018\": 2.4,\n" +
            "        \"19/10/2018\": 2.7,\n" +
            "        \"20/10/2018\": 2.707,\n" +
            "        \"Total\": 735.276\n" +
            "    },\n" +
            "    {\n" +
            "        \"Vehicle No.\": \"TN52M1784\",\n" +
            "        \"01/10/2018\": 106.712,\n" +
            "        \"02/10/2018\": 667.936,\n" +
            "        \"03/10/2018\": 678.464,\n" +
            "        \"04/10/2018\": 302.136,\n" +
            "        \"05/10/2018\": 462.936,\n" +
            "        \"06/10/2018\": 487.032,\n" +
            "        \"07/10/2018\": 21.248,\n" +
            "        \"08/10/2018\": 0,\n" +
            "        \"09/10/2018\": 85.632,\n" +
            "        \"10/10/2018\": 500.864,\n" +
            "        \"11/10/2018\": 23.504,\n" +
            "        \"12/10/2018\": 257.088,\n" +
            "        \"13/10/2018\": 347,\n" +
            "        \"14/10/2018\": 532.112,\n" +
            "        \"15/10/2018\": 527.952,\n" +
            "        \"16/10/2018\": 83.44,\n" +
            "        \"17/10/2018\": 0,\n" +
            "        \"18/10/2018\": 427.04,\n" +
            "        \"19/10/2018\": 512.208,\n" +
            "        \"20/10/2018\": 206.968,\n" +
            "        \"Total\": 6230.272\n" +
            "    },\n" +
            "    {\n" +
            "        \"Vehicle No.\": \"TN52M1740\",\n" +
            "        \"01/10/2018\": 643.824,\n" +
            "        \"02/10/2018\": 507.996,\n" +
            "        \"03/10/2018\": 535.872,\n" +
            "        \"04/10/2018\": 621.744,\n" +
            "        \"05/10/2018\": 130.888,\n" +
            "        \"06/10/2018\": 67.216,\n" +
            "        \"07/10/2018\": 605.12,\n" +
            "        \"08/10/2018\": 655.736,\n" +
            "        \"09/10/2018\": 636.616,\n" +
            "        \"10/10/2018\": 428.776,\n" +
            "        \"11/10/2018\": 326.432,\n" +
            "        \"12/10/2018\": 238.272,\n" +
            "        \"13/10/2018\": 452.328,\n" +
            "        \"14/10/2018\": 107.384,\n" +
            "        \"15/10/2018\": 170.952,\n" +
            "        \"16/10/2018\": 2.736,\n" +
            "        \"17/10/2018\": 3.864,\n" +
            "        \"18/10/2018\": 0,\n" +
            "        \"19/10/2018\": 0,\n" +
            "        \"20/10/2018\": 26.464,\n" +
            "        \"Total\": 6162.22\n" +
            "    },\n" +
            "    {\n" +
            "        \"Vehicle No.\": \"TN88A8353\",\n" +
            "        \"01/10/2018\": 399.616,\n" +
            "        \"02/10/2018\": 10.181,\n" +
            "        \"03/10/2018\": 0,\n" +
            "        \"04/10/2018\": 0,\n" +
            "        \"05/10/2018\": 1.515,\n" +
            "        \"06/10/2018\": 1.6,\n" +
            "        \"07/10/2018\": 2.905,\n" +
            "        \"08/10/2018\": 2.9,\n" +
            "        \"09/10/2018\": 2.9,\n" +
            "        \"10/10/2018\": 2.8,\n" +
            "        \"11/10/2018\": 0,\n" +
            "        \"12/10/2018\": 0,\n" +
            "        \"13/10/2018\": 0,\n" +
            "        \"14/10/2018\": 0,\n" +
            "        \"15/10/2018\": 0,\n" +
            "        \"16/10/2018\": 0,\n" +
            "        \"17/10/2018\": 0,\n" +
            "        \"18/10/2018\": 0,\n" +
            "        \"19/10/2018\": 0,\n" +
            "        \"20/10/2018\": 0,\n" +
            "        \"Total\": 424.417\n" +
            "    },\n" +
            "    {\n" +
            "        \"Vehicle No.\": \"TN52H2701\",\n" +
            "        \"01/10/2018\": 0,\n" +
            "        \"02/10/2018\": 0,\n" +
            "        \"03/10/2018\": 147.42,\n" +
            "        \"04/10/2018\": 9.976,\n" +
            "        \"05/10/2018\": 129.292,\n" +
            "        \"06/10/2018\": 413.428,\n" +
            "        \"07/10/2018\": 784.272,\n" +
            "        \"08/10/2018\": 273.696,\n" +
            "        \"09/10/2018\": 65.692,\n" +
            "        \"10/10/2018\": 0,\n" +
            "        \"11/10/2018\": 25.924,\n" +
            "        \"12/10/2018\": 137.672,\n" +
            "        \"13/10/2018\": 847.552,\n" +
            "        \"14/10/2018\": 503.38,\n" +
            "        \"15/10/2018\": 34.204,\n" +
            "        \"16/10/2018\": 142.312,\n" +
            "        \"17/10/2018\": 0.608,\n" +
            "        \"18/10/2018\": 2.288,\n" +
            "        \"19/10/2018\": 553.884,\n" +
            "        \"20/10/2018\": 833.628,\n" +
            "        \"Total\": 4905.228\n" +
            "    },\n" +
            "    {\n" +
            "        \"Vehicle No.\": \"TN88A8489\",\n" +
            "        \"01/10/2018\": 455.102,\n" +
            "        \"02/10/2018\": 183.832,\n" +
            "        \"03/10/2018\": 521.006,\n" +
            "        \"04/10/2018\": 0.706,\n" +
            "        \"05/10/2018\": 423.262,\n" +
            "        \"06/10/2018\": 427.874,\n" +
            "        \"07/10/2018\": 560.646,\n" +
            "        \"08/10/2018\": 281.786,\n" +
            "        \"09/10/2018\": 415.8,\n" +
            "        \"10/10/2018\": 0,\n" +
            "        \"11/10/2018\": 0,\n" +
            "        \"12/10/2018\": 185.534,\n" +
            "        \"13/10/2018\": 501.63,\n" +
            "        \"14/10/2018\": 296.04,\n" +
            "        \"15/10/2018\": 415.83,\n" +
            "        \"16/10/2018\": 9.082,\n" +
            "        \"17/10/2018\": 0,\n" +
            "        \"18/10/2018\": 0,\n" +
            "        \"19/10/2018\": 135.318,\n" +
            "        \"20/10/2018\": 26.814,\n" +
            "        \"Total\": 4840.262\n" +
            "    },\n" +
            "    {\n" +
            "        \"Vehicle No.\": \"TN88A1464\",\n" +
            "        \"01/10/2018\": 0,\n" +
            "        \"02/10/2018\": 0,\n" +
            "        \"03/10/2018\": 0,\n" +
            "        \"04/10/2018\": 0,\n" +
            "        \"05/10/2018\": 0,\n" +
            "        \"06/10/2018\": 0,\n" +
            "        \"07/10/2018\": 0,\n" +
            "        \"08/10/2018\": 0,\n" +
            "        \"09/10/2018\": 0,\n" +
            "        \"10/10/2018\": 0,\n" +
            "        \"11/10/2018\": 0,\n" +
            "        \"12/10/2018\": 0,\n" +
            "        \"13/10/2018\": 0,\n" +
            "        \"14/10/2018\": 0,\n" +
            "        \"15/10/2018\": 0,\n" +
            "        \"16/10/2018\": 0,\n" +
            "        \"17/10/2018\": 0,\n" +
            "        \"18/10/2018\": 0,\n" +
            "        \"19/10/2018\": 0,\n" +
            "        \"20/10/2018\": 0,\n" +
            "        \"Total\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"Vehicle No.\": \"TN52F4500\",\n" +
            "        \"01/10/2018\": 0,\n" +
            "        \"02/10/2018\": 0,\n" +
            "        \"03/10/2018\": 0,\n" +
            "        \"04/10/2018\": 0,\n" +
            "        \"05/10/2018\": 0,\n" +
            "        \"06/10/2018\": 13.813,\n" +
            "        \"07/10/2018\": 93.159,\n" +
            "        \"08/10/2018\": 0,\n" +
            "        \"09/10/2018\": 0,\n" +
            "        \"10/10/2018\": 0,\n" +
            "        \"11/10/2018\": 0,\n" +
            "        \"12/10/2018\": 0,\n" +
            "        \"13/10/2018\": 0,\n" +
            "        \"14/10/2018\": 0,\n" +
            "        \"15/10/2018\": 0,\n" +
            "        \"16/10/2018\": 0,\n" +
            "        \"17/10/2018\": 0,\n" +
            "        \"18/10/2018\": 0,\n" +
            "        \"19/10/2018\": 0,\n" +
            "        \"20/10/2018\": 0,\n" +
            "        \"Total\": 106.972\n" +
            "    },\n" +
            "    {\n" +
            "        \"Vehicle No.\": \"TN52F4511\",\n" +
            "        \"01/10/2018\": 0,\n" +
            "        \"02/10/2018\": 0,\n" +
            "        \"03/10/2018\": 0,\n" +
            "        \"04/10/2018\": 0,\n" +
            "        \"05/10/2018\": 0,\n" +
            "        \"06/10/2018\": 0,\n" +
            "        \"07/10/2018\": 0,\n" +
            "        \"08/10/2018\": 0,\n" +
            "        \"09/10/2018\": 0,\n" +
            "        \"10/10/2018\": 0,\n" +
            "        \"11/10/2018\": 0,\n" +
            "        \"12/10/2018\": 0,\n" +
            "        \"13/10/2018\": 0,\n" +
            "        \"14/10/2018\": 0,\n" +
            "        \"15/10/2018\": 0,\n" +
            "        \"16/10/2018\": 0,\n" +
            "        \"17/10/2018\": 0,\n" +
            "        \"18/10/2018\": 0,\n" +
            "        \"19/10/2018\": 0,\n" +
            "        \"20/10/2018\": 0,\n" +
            "        \"Total\": 0\n" +
            "    }\n" +
            "]";

    /**
     * Fills keyArr and mData from JSON array text. Column keys come only from the first object,
     * and every later object must contain each of them. Any exception is printed and swallowed, and
     * both lists are then left empty.
     */
    private static void setData(String data) {
        try {
            // The whole array is parsed up front, so the later getJSONObject calls only index into
            // it; nothing is written to the lists until element 0 has been read.
            JSONArray jsonArray = new JSONArray(data);

            // An empty array or unparsable text throws here, before the lists are cleared. The
            // catch then clears both lists, so the previous call's keys and rows are not returned.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            // Keys come from element 0 only. Extra keys in later objects are ignored, and whether
            // later objects hold these keys is not checked until the row loop.
            Iterator<String> keys = jsonObject.keys();

            // Clearing is needed because the lists are static; without it, this parse's keys and
            // rows would be appended after the previous call's.
            keyArr.clear();
            mData.clear();

            while (keys.hasNext()) {
                String currentDynamicKey = keys.next();
                keyArr.add(currentDynamicKey);
            }

            // Natural String order compares UTF-16 code units, so digits sort before uppercase
            // letters and uppercase before lowercase; the sort makes column order independent of
            // the order keys() returns. If the first object has no keys, the list is empty, the
            // get of index -1 throws IndexOutOfBoundsException, and the catch clears both lists.
            Collections.sort(keyArr);

            // move the last key after sorting to the first column
            String temp = keyArr.get(keyArr.size() - 1);
            // Example: sorted ["01", "02", "Total", "Vehicle No."] becomes ["Vehicle No.", "01",
            // "02", "Total"]. With a single key, removing and re-adding it leaves the list
            // unchanged.
            keyArr.remove(keyArr.size() - 1);
            keyArr.add(0, temp);

            // The count includes element 0, so the object that supplied the keys also becomes the
            // first data row.
            int obCount = jsonArray.length();

            for (int i = 0; i < obCount; i++) {
                // Each row is sized to the key count, so every row holds exactly keyArr.size()
                // cells in keyArr's order.
                String[] ob = new String[keyArr.size()];
                // getJSONObject throws JSONException if an element is not an object, which ends
                // the parse the same way a missing key does.
                JSONObject restaurantObject = jsonArray.getJSONObject(i);

                for (int j = 0; j < ob.length; j++) {
                    // A key missing from this object makes getString throw a JSONException. That
                    // ends the whole parse, and the catch clears both lists.
                    ob[j] = restaurantObject.getString(keyArr.get(j));
                }
                // Rows are appended in array order, so row i of mData comes from element i.
                mData.add(ob);
            }

        } catch (Exception e) {
            // This also drops rows already added before a failure partway through the loop, so a
            // caller never gets a partial table.
            keyArr.clear();
            mData.clear();
            // The stack trace is the only record of the cause; the caller of getStringMatrix sees
            // the failure only as a null result.
            e.printStackTrace();
        }
    }

    /**
     * Returns a matrix whose row 0 holds the column keys and rows 1..n the parsed values in the
     * same column order. If setData failed, it left both lists empty and null is returned.
     */
    public static String[][] getStringMatrix(String data) {
        // Replaces the static lists with this input's parse before they are read below.
        setData(data);
        // Checking keyArr alone is enough, because a successful parse always has at least one key;
        // a keyless first object throws inside setData.
        if (keyArr.isEmpty()) {
            return null;
        }
        // The row arrays allocated here are all replaced below, so only the outer length matters:
        // the key row plus one row per object. Example: 3 objects with 4 keys give 4 rows of 4.
        String matrixData[][] = new String[mData.size() + 1][keyArr.size()];

        // toArray copies the keys, so a later setData clearing keyArr does not change row 0.
        matrixData[0] = keyArr.toArray(new String[keyArr.size()]);

        for (int i = 1; i < matrixData.length; i++) {
            // Offset by one because row 0 holds the keys; each row array is shared with mData by
            // reference.
            matrixData[i] = mData.get(i - 1);
        }
        return matrixData;
    }
}
