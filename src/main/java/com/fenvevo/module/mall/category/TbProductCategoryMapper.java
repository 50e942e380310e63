/*
 * Declares the product category mapper, adding nothing to AbstractMapper.
 */
package com.fenvevo.module.mall.category;

import com.fenvevo.base.AbstractMapper;

public interface TbProductCategoryMapper extends AbstractMapper<TbProductCategory> {


}
