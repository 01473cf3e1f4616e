/*
 * Holds the profile of a wedding space. It has an id, zmid and name for the space, then a block of
 * five fields for the female side, a matching block for the male side, and a signature. It is a
 * passive bean: every field is read and written only through its getter and setter pair.
 */
package com.elnenia.base.protocol.vo;

public class VoWeddingSpaceInfo {
	/**
	 * Unlike the other fields, id and zmid start at 0 and the empty string rather than null, so
	 * reading an unset object gives non-null values for these two.
	 */
	private long id = 0;
	private String zmid = "";
	private String name;

	/**
	 * Each field in this female block has a male counterpart below with the same suffix and type.
	 */
	private String femaleName;
	private String femaleCityName;
	private String femalebloodType;
	/**
	 * Birth date is kept as a long, not a date object, and stays 0 when unset.
	 */
	private long femaleDateOfBirth;
	private String femaleConstallation;

	private String maleName;
	private String maleCityName;
	private String malebloodType;
	private long maleDateOfBirth;
	private String maleConstallation;

	private String signature;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getZmid() {
		return zmid;
	}

	public void setZmid(String zmid) {
		this.zmid = zmid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFemaleName() {
		return femaleName;
	}

	public void setFemaleName(String femaleName) {
		this.femaleName = femaleName;
	}

	public String getFemaleCityName() {
		return femaleCityName;
	}

	public void setFemaleCityName(String femaleCityName) {
		this.femaleCityName = femaleCityName;
	}

	public String getFemalebloodType() {
		return femalebloodType;
	}

	public void setFemalebloodType(String femalebloodType) {
		this.femalebloodType = femalebloodType;
	}

	public long getFemaleDateOfBirth() {
		return femaleDateOfBirth;
	}

	public void setFemaleDateOfBirth(long femaleDateOfBirth) {
		this.femaleDateOfBirth = femaleDateOfBirth;
	}

	public String getFemaleConstallation() {
		return femaleConstallation;
	}

	public void setFemaleConstallation(String femaleConstallation) {
		this.femaleConstallation = femaleConstallation;
	}

	public String getMaleName() {
		return maleName;
	}

	public void setMaleName(String maleName) {
		this.maleName = maleName;
	}

	public String getMaleCityName() {
		return maleCityName;
	}

	public void setMaleCityName(String maleCityName) {
		this.maleCityName = maleCityName;
	}

	public String getMalebloodType() {
		return malebloodType;
	}

	public void setMalebloodType(String malebloodType) {
		this.malebloodType = malebloodType;
	}

	public long getMaleDateOfBirth() {
		return maleDateOfBirth;
	}

	public void setMaleDateOfBirth(long maleDateOfBirth) {
		this.maleDateOfBirth = maleDateOfBirth;
	}

	public String getMaleConstallation() {
		return maleConstallation;
	}

	public void setMaleConstallation(String maleConstallation) {
		this.maleConstallation = maleConstallation;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

}
