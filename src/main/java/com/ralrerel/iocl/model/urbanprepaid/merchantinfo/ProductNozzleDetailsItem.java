/*
 * Plain holder for a product code, nozzle id and pump id, all kept as Strings. It has no Gson key
 * annotations, so any JSON mapping would use the field names themselves.
 */
package com.ralrerel.iocl.model.urbanprepaid.merchantinfo;

public class ProductNozzleDetailsItem{

	private String productCode;
	private String nozzleId;
	private String pumpId;

	public void setProductCode(String productCode){
		this.productCode = productCode;
	}

	public String getProductCode(){
		return productCode;
	}

	public void setNozzleId(String nozzleId){
		this.nozzleId = nozzleId;
	}

	public String getNozzleId(){
		return nozzleId;
	}

	public String getPumpId() {
		return pumpId;
	}

	public void setPumpId(String pumpId) {
		this.pumpId = pumpId;
	}
}
