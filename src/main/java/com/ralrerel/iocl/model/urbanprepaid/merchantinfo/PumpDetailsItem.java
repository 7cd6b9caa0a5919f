/*
 * Holds one pump from the merchant-info JSON, with PumpNumber read into pumpId and its Nozzles
 * read into a list of NozzlesItem.
 */
package com.ralrerel.iocl.model.urbanprepaid.merchantinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PumpDetailsItem{

	@SerializedName("Nozzles")
	private List<NozzlesItem> nozzles;

	@SerializedName("PumpNumber")
	private int pumpId;

	/**
	 * Typed Object, so Gson keeps whatever JSON value arrives: a String, a Double, a map, a list
	 * or null.
	 */
	@SerializedName("Name")
	private Object name;

	public void setPumpId(int pumpId){
		this.pumpId = pumpId;
	}

	public int getPumpId(){
		return pumpId;
	}

	public void setNozzles(List<NozzlesItem> nozzles){
		this.nozzles = nozzles;
	}

	public List<NozzlesItem> getNozzles(){
		return nozzles;
	}

	public void setName(Object name){
		this.name = name;
	}

	public Object getName(){
		return name;
	}
}
