/*
 * Rebuilds a string from an integer id through three paged tables: offset entries mark where each
 * id's run starts in the index table, and each index entry points to one character in the char
 * table. Pages hold 4096 offsets or 8192 chars.
 */
package app.strings;

public class StringDecoder {
    private static final String[] charTable = {""};
    private static final String[] indexTable = {""};
    private static final String[] offsetTable = {""};

    // Each id's characters span from its start offset up to the next id's start offset.
    public static String decodeString(int id) {
        // Offset pages hold 4096 entries each; id 5000 lands on page 1, slot 904.
        int tableIndex = id / 4096;
        int tableOffset = id % 4096;

        int nextIdx = id + 1;
        int nextTableIndex = nextIdx / 4096;
        int nextTableOffset = nextIdx % 4096;

        String baseOffsetTable = offsetTable[tableIndex];
        String nextOffsetTable = offsetTable[nextTableIndex];

        // An offset is stored as two chars: low 16 bits first, then high 16 bits.
        int baseOffsetI = ((baseOffsetTable.charAt(tableOffset * 2) & 0xFFFF) | ((baseOffsetTable.charAt(tableOffset * 2 + 1) & 0xFFFF) << 16));
        int nextOffsetI = ((nextOffsetTable.charAt(nextTableOffset * 2) & 0xFFFF) | (nextOffsetTable.charAt(nextTableOffset * 2 + 1) << 16));

        // Length is the gap to the next id's offset, so id plus one needs an entry even for the
        // last id.
        int length = nextOffsetI - baseOffsetI;
        char[] buffer = new char[length];

        for (int i = 0; i < length; i++) {
            int indexIndex = baseOffsetI + i;

            int tableI = indexIndex / 8192;
            int charI  = indexIndex % 8192;

            String idxTable = indexTable[tableI];

            int c = idxTable.charAt(charI) & 0xFFFF;

            // Index values are split the same way, 8192 chars per char-table page.
            int tdx = c / 8192;
            int dx = c % 8192;

            String itbl = charTable[tdx];

            buffer[i] = itbl.charAt(dx);
        }

        return new String(buffer);
    }
}
