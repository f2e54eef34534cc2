package com.galvedor.crypt;

import com.galvedor.crypt.des.DESEngine;
import com.galvedor.crypt.des.DESedeEngine;

/**
 * Factory for DES and triple-DES wrapers.
 */
public class Crypt {
    /**
     * Creates a triple-DES wraper.
     */
    public static IWraper createDes3Wraper()
    {
    	return new Wraper(new DESedeEngine());
    }
    
    /**
     * Creates a DES wraper.
     */
    public static IWraper createDesWraper()
    {
    	return new Wraper(new DESEngine());
    }

}
