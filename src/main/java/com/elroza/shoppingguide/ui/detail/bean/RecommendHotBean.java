/*
 * Holds a recommend list and a sales list behind plain getters and setters; either list stays null
 * until set, and each setter stores the reference it is given.
 */
package com.elroza.shoppingguide.ui.detail.bean;

import java.util.List;

public class RecommendHotBean
{
	List<DetailRecommendBean> recommend;
	List<DetailSalesBean> sales;
	
	public List<DetailRecommendBean> getRecommend()
	{
		return recommend;
	}
	
	public List<DetailSalesBean> getSales()
	{
		return sales;
	}
	
	public void setRecommend(List<DetailRecommendBean> recommend)
	{
		this.recommend = recommend;
	}
	
	public void setSales(List<DetailSalesBean> sales)
	{
		this.sales = sales;
	}
}
