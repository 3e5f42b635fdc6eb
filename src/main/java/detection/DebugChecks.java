/*
 * Decides whether the app runs under a debugger or a traced or hooked process. checkDebugger
 * returns 1011 when any of four tests fires and 0 otherwise. Two of the tests read text files line
 * by line through BufferedReader: one looks for a prefixed numeric line, the other parses a table
 * into TableEntry rows and compares their link and group columns. Each file test catches every
 * exception and reports false, so an unreadable or oddly shaped file counts as a pass.
 */
package detection;

import android.content.Context;
import android.os.Debug;
import android.provider.Settings;

import text.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class DebugChecks {

    /**
     * Compared case-insensitively against the start of each line in hasPositivePrefixedValue.
     */
    public static final String LINE_PREFIX = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * One parsed row of the table read by hasHookedProcess; only index, linkId and groupId are
     * set, while tag and extra keep their default 0.
     */
    public static class TableEntry {
        public int index;
        public int tag;
        public int extra;
        public long linkId;
        public int groupId;

        /**
         * Columns are hexadecimal text without a prefix, so "1f" gives 31. The fourth to
         * fourteenth arguments are accepted but not read, and a non-hex column throws
         * NumberFormatException.
         */
        public TableEntry(String column1, String column2, String column3, String column4, String column5, String column6, String column7, String column8, String column9, String column10,
                  String column11, String column12, String column13, String column14) {
            this.index = Integer.parseInt(column1, 16);
            this.linkId = Long.parseLong(column2, 16);
            this.groupId = Integer.parseInt(column3, 16);
        }

        /**
         * Skips fields[0] and needs at least 15 fields; a shorter row throws
         * ArrayIndexOutOfBoundsException, which hasHookedProcess catches and turns into false.
         */
        public static TableEntry fromFields(String[] fields) {
            return new TableEntry(fields[1], fields[2], fields[3],
                    fields[4], fields[5], fields[6], fields[7],
                    fields[8], fields[9], fields[10], fields[11], fields[12],
                    fields[13], fields[14]);
        }
    }

    public static boolean hasPositivePrefixedValue() {
        boolean found = false;
        String line;
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ))),
                    1000);

            // Only the first line carrying the prefix decides the result.
            while ((line = reader.readLine()) != null) {
                // The length test keeps the prefix substring from failing on lines shorter than
                // the prefix.
                if (line.length() > LINE_PREFIX.length()) {
                    if (line.substring(0, LINE_PREFIX.length()).equalsIgnoreCase(LINE_PREFIX)) {
                        // The value starts one character past the prefix to skip a separator.
                        // Integer.decode accepts decimal, 0x hex and leading-zero octal, so " 42"
                        // trimmed gives 42 and sets found, while "0" does not. Text that is not a
                        // number throws, and the method returns false.
                        if (Integer.decode(line.substring(LINE_PREFIX.length() + 1).trim()) > 0) {
                            found = true;
                        }
                        break;
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return found;
    }

    public static int checkDebugger(Context context) {
        // Checks run left to right and stop at the first true one, so the file reads happen only
        // when the debugger flag and the secure setting (read with default 0) are both clear.
        return (Debug.isDebuggerConnected()
                || Settings.Secure.getInt(context.getContentResolver(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),0) == 1
        || hasPositivePrefixedValue()
        || hasHookedProcess())
        ? 1011 : 0;
    }

    public static boolean hasHookedProcess() {
        boolean hookDetected = false;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}))), 1000);
            // The first line is read and dropped as a header before rows are parsed.
            reader.readLine();
            ArrayList<TableEntry> entries = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                    entries.add(TableEntry.fromFields(line.split(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}))));
                    }
            reader.close();
    // The first entry with a zero link id gives the group to look for among the linked entries.
    int foundGroupId = -1;
    for (TableEntry entry : entries) {
        if (entry.linkId == 0) {
            foundGroupId = entry.groupId;
            break;
        }
    }
    // Example: rows with (linkId, groupId) of (0, 5), (3a, 5) and (2, 7) give foundGroupId 5, and
    // the second row sets hookDetected. With no zero-link row nothing is flagged.
    if (foundGroupId != -1) {
        for (TableEntry entry : entries) {
            if (entry.linkId != 0 && entry.groupId == foundGroupId) {
                hookDetected = true;
            }
        }
    }
    } catch(Exception e){
        e.printStackTrace();
    } finally{
        try {
            if (reader != null) {
                reader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

        return hookDetected;
    }

}
