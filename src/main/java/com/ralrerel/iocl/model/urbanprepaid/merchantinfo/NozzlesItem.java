/*
 * Holds one nozzle from the merchant-info JSON, which Gson fills by key: NozzleNumber goes into
 * nozzleId and ProductCode into productCode, both as ints.
 */
package com.ralrerel.iocl.model.urbanprepaid.merchantinfo;

import com.google.gson.annotations.SerializedName;

public class NozzlesItem{

	@SerializedName("NozzleNumber")
	private int nozzleId;

	@SerializedName("ProductCode")
	private int productCode;

	public void setProductCode(int productCode){
		this.productCode = productCode;
	}

	public int getProductCode(){
		return productCode;
	}

	public void setNozzleId(int nozzleId){
		this.nozzleId = nozzleId;
	}

	public int getNozzleId(){
		return nozzleId;
	}
}
