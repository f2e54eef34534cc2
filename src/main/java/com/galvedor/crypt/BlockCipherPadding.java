package com.galvedor.crypt;

import java.security.SecureRandom;

public
interface BlockCipherPadding
{
        /**
         * Initialise the padder.
         * @param random a SecureRandom if available.
         */
        public void init(
                SecureRandom        random)
                throws IllegalArgumentException;

        /**
         * Return the name of the padding.
         * @return the name of the padding.
         */
        public String getPaddingName();

        /**
         * add the pad bytes to the passed in block, returning the
         * number of bytes added.
         */
        public int addPadding(
                byte[]          in,
                int                             inOff);

        /**
         * return the number of pad bytes present in the block.
         */
        public int padCount(byte[]    in)
                throws InvalidCipherTextException;
}
