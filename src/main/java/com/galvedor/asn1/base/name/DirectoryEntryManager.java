/*
 * A process-wide table between attribute OIDs and names. Encoding uses it to turn a "type=value"
 * type name into an OID; printing uses it to turn an OID back into a name. The single instance and
 * the entry list are both held in static fields and created on first use, and the list is built
 * once and then reused. Lookups scan the list in insertion order with a case-insensitive
 * comparison and return the first match, so entry order decides any tie.
 */
package com.galvedor.asn1.base.name;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class DirectoryEntryManager
{
	// Built once by getDirectryEntry and then shared by every lookup; it stays null until the
	// first lookup.
	static List	_direntry	= null;
	// Created lazily by getInstance. The instance has no fields of its own; all table state lives
	// in _direntry.
	static DirectoryEntryManager	_mgr	= null;

	// Package-private, so only classes in this package reach the table through it.
	static DirectoryEntryManager getInstance()
	{
		if(_mgr == null)
			_mgr = new DirectoryEntryManager();
		return _mgr;
	}
	List getDirectryEntry()
	{
		// The null check means the list is filled only on the first call. Later calls return the
		// same list, including any changes a caller has made to it.
		if(_direntry == null)
		{
			List l = new ArrayList();
			l.add(new DirectoryEntry("2.5.4.0", "objectClass"));
			l.add(new DirectoryEntry("2.5.4.1", "aliasedObjectName"));
			l.add(new DirectoryEntry("2.5.4.2", "knowledgeInformation"));
			l.add(new DirectoryEntry("2.5.4.3", "cn", "person's full name"));
			l.add(new DirectoryEntry("2.5.4.4", "sn", "family name of a person"));
			l.add(new DirectoryEntry("2.5.4.5", "serialNumber",
					"serial number of a device"));
			l.add(new DirectoryEntry("2.5.4.6", "c", "countryName"));
			l.add(new DirectoryEntry("2.5.4.7", "l", "localityName"));
			l.add(new DirectoryEntry("2.5.4.8", "st", "stateOrProvinceName"));
			l.add(new DirectoryEntry("2.5.4.9", "street", "streetAddress"));
			l.add(new DirectoryEntry("2.5.4.10", "o", "organizationName"));
			l.add(new DirectoryEntry("2.5.4.11", "ou", "organizationalUnitName"));
			l.add(new DirectoryEntry("2.5.4.12", "title", "personalTitle"));
			l.add(new DirectoryEntry("2.5.4.13", "description", "description"));
			l.add(new DirectoryEntry("2.5.4.14", "searchGuide", "searchGuide"));
			l.add(new DirectoryEntry("2.5.4.15", "businessCategory",
					"businessCategory"));
			l.add(new DirectoryEntry("2.5.4.16", "postalAddress",
					"postalAddress"));
			l.add(new DirectoryEntry("2.5.4.17", "postalCode", "postalCode"));
			l.add(new DirectoryEntry("2.5.4.18", "postOfficeBox",
					"postOfficeBox"));
			l.add(new DirectoryEntry("2.5.4.19", "physicalDeliveryOfficeName",
					"physicalDeliveryOfficeName"));
			l.add(new DirectoryEntry("2.5.4.20", "telephoneNumber",
					"telephoneNumber"));
			l.add(new DirectoryEntry("2.5.4.21", "telexNumber", "telexNumber"));
			l.add(new DirectoryEntry("2.5.4.22", "teletexTerminalIdentifier",
					"teletexTerminalIdentifier"));
			l.add(new DirectoryEntry("2.5.4.23", "facsimileTelephoneNumber",
					"facsimileTelephoneNumber"));
			l.add(new DirectoryEntry("2.5.4.24", "x121Address", "x121Address"));
			l.add(new DirectoryEntry("2.5.4.25", "internationaliSDNNumber",
					"internationaliSDNNumber"));
			l.add(new DirectoryEntry("2.5.4.26", "registeredAddress",
					"registeredAddress"));
			l.add(new DirectoryEntry("2.5.4.27", "destinationIndicator",
					"destinationIndicator"));
			l.add(new DirectoryEntry("2.5.4.28", "preferredDeliveryMethod",
					"preferredDeliveryMethod"));
			l.add(new DirectoryEntry("2.5.4.29", "presentationAddress",
					"presentationAddress"));
			l.add(new DirectoryEntry("2.5.4.30",
					"supportedApplicationContext",
					"supportedApplicationContext"));
			l.add(new DirectoryEntry("2.5.4.31", "member", "member"));
			l.add(new DirectoryEntry("2.5.4.32", "owner", "owner"));
			l.add(new DirectoryEntry("2.5.4.33", "roleOccupant", "roleOccupant"));
			l.add(new DirectoryEntry("2.5.4.34", "seeAlso", "seeAlso"));
			l.add(new DirectoryEntry("2.5.4.35", "userPassword", "userPassword"));
			l.add(new DirectoryEntry("2.5.4.36", "userCertificate",
					"userCertificate"));
			l.add(new DirectoryEntry("2.5.4.37", "cACertificate", "cACertificate"));
			l.add(new DirectoryEntry("2.5.4.38", "authorityRevocationList",
					"authorityRevocationList"));
			l.add(new DirectoryEntry("2.5.4.39", "certificateRevocationList",
					"certificateRevocationList"));
			l.add(new DirectoryEntry("2.5.4.40", "crossCertificatePair",
					"crossCertificatePair"));
			l.add(new DirectoryEntry("2.5.4.41", "name", "name"));
			l.add(new DirectoryEntry("2.5.4.42", "givenName", "givenName"));
			l.add(new DirectoryEntry("2.5.4.43", "initials", "initials"));
			l.add(new DirectoryEntry("2.5.4.44", "generationQualifier",
					"generationQualifier"));
			l.add(new DirectoryEntry("2.5.4.45", "x500UniqueIdentifier",
					"x500UniqueIdentifier"));
			l.add(new DirectoryEntry("2.5.4.46", "dnQualifier", "dnQualifier"));
			l.add(new DirectoryEntry("2.5.4.47", "enhancedSearchGuide",
					"enhancedSearchGuide"));
			l.add(new DirectoryEntry("2.5.4.48", "protocolInformation",
					"protocolInformation"));
			l.add(new DirectoryEntry("2.5.4.49", "distinguishedName",
					"distinguishedName"));
			l.add(new DirectoryEntry("2.5.4.50", "uniqueMember", "uniqueMember"));
			l.add(new DirectoryEntry("2.5.4.51", "houseIdentifier",
					"houseIdentifier"));
			l.add(new DirectoryEntry("2.5.4.52", "supportedAlgorithms",
					"supportedAlgorithms"));
			l.add(new DirectoryEntry("2.5.4.53", "deltaRevocationList",
					"deltaRevocationList"));
			l.add(new DirectoryEntry("2.5.4.54", "dmdName", "dmdName"));
			l.add(new DirectoryEntry("1.2.840.113549.1.9.1", "e", "email"));
			_direntry = l;
		}
		return _direntry;
	}

	// Matches OIDs ignoring case and returns null when none matches. A null oid also returns null,
	// because equalsIgnoreCase(null) is false.
	public DirectoryEntry getDirectoryEntry(String oid)
	{
		List l = getDirectryEntry();
		for(int i = 0; i < l.size(); i++)
		{
			DirectoryEntry e = (DirectoryEntry)(l.get(i));
			if(e.getOid().equalsIgnoreCase(oid))
				return e;
		}
		return null;
	}

	// Same scan as getDirectoryEntry, but on each entry's getName(); a null or unknown name yields
	// null.
	public DirectoryEntry getDirectoryEntryByName(String name)
	{
		List l = getDirectryEntry();
		for(int i = 0; i < l.size(); i++)
		{
			DirectoryEntry e = (DirectoryEntry)(l.get(i));
			if(e.getName().equalsIgnoreCase(name))
				return e;
		}
		return null;
	}

	// Falls back to the OID string itself when no entry matches, so an unknown attribute type is
	// still printed. A null OID therefore returns null.
	public String getName(String oid)
	{
		DirectoryEntry e = getDirectoryEntry(oid);
		if(e == null)
			return oid;
		return e.getName();
	}

	// Unlike getName, an unknown name returns null here, which createAttributeDirectoryString
	// turns into an exception.
	public String getOid(String name)
	{
		DirectoryEntry e = getDirectoryEntryByName(name);
		if(e == null)
			return null;
		return e.getOid();
	}
}
