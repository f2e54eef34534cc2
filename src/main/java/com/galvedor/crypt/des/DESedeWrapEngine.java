/*
 * Declares a public class that has no fields or methods.
 */
package com.galvedor.crypt.des;

public class DESedeWrapEngine {
}
