/*
 * Gives byte-array hash values value equality, an int hash and lowercase hex text. Each method
 * casts this to HashCodeBytes and reads its bytes field, so any other subclass would throw
 * ClassCastException.
 */
package app.hash;

import app.startup.StartupState;

public abstract class HashCodeBase
{
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public HashCodeBase()
    {
    }

    @Override
    public final boolean equals(Object object)
    {
        if (object instanceof HashCodeBase)
        {
            HashCodeBase that = (HashCodeBase) object;
            byte[] thisHashBytes = ((HashCodeBytes) this).bytes;
            final int thisBitsLength = thisHashBytes.length * 8;
            byte[] thatHashBytes = ((HashCodeBytes) that).bytes;
            if (thisBitsLength == thatHashBytes.length * 8)
            {
                // Every byte is compared, without stopping at the first difference
                int isEqual;
                if (thisHashBytes.length != thatHashBytes.length)
                {
                    isEqual = 0;
                }
                else
                {
                    isEqual = 1;
                    for (int i = 0; i < thisHashBytes.length; i++)
                    {
                        // One mismatch zeroes isEqual for good: comparing {1,2} with {1,3} gives 1
                        // after index 0 and 0 after index 1, so equals returns false.
                        isEqual &= thisHashBytes[i] == thatHashBytes[i] ? 1 : 0;
                    }
                }
                if (isEqual != 0)
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        byte[] bytes = ((HashCodeBytes) this).bytes;
        int bitsLength = bytes.length * 8;
        // With four or more bytes only the first four count, low byte first, so
        // {0x01,0x02,0x03,0x04,0x05} gives 0x04030201.
        if (bitsLength >= 32)
        {
            if (bytes.length < 4)
            {
                throw new IllegalStateException(
                    StartupState.format("HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", bytes.length));
            }
            return
                (bytes[0] & 0xFF) |
                ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) |
                ((bytes[3] & 0xFF) << 24);
        }

        // Shorter arrays put byte i at bit 8*i, so {0x12,0x34} gives 0x3412; an empty array throws
        // ArrayIndexOutOfBoundsException here.
        int val = bytes[0] & 0xFF;
        for (int i = 1; i < bytes.length; i++)
        {
            val |= ((bytes[i] & 0xFF) << (i * 8));
        }
        return val;
    }

    @Override public final String toString()
    {
        byte[] bytes = ((HashCodeBytes) this).bytes;
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes)
        {
            // The & 0xf is needed because b is sign-extended: b = -1 gives -1 >> 4 = -1, which
            // masks to 15, so the byte prints as "ff".
            sb.append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
        }
        return sb.toString();
    }

    public HashCodeBase(int i)
    {
    }
}
