package com.galvedor.asn1.base.name;

/**
 * One attribute type of a directory name: its OID, its short name and a description.
 */
public class DirectoryEntry
{
	private String	oid;
	private String	name;
	private String	description;

	public DirectoryEntry(String oid, String name)
	{
		this(oid, name, name);
	}

	public DirectoryEntry(String oid, String name, String description)
	{
		this.oid = oid;
		this.name = name;
		this.description = description;
	}

	public String getOid()
	{
		return oid;
	}

	public String getName()
	{
		return name;
	}
}
