/*
 * Declares the shopping cart mapper, adding nothing to AbstractMapper.
 */
package com.fenvevo.module.mall.shoppingcart;

import com.fenvevo.base.AbstractMapper;

public interface TbShoppingCartMapper extends AbstractMapper<TbShoppingCart> {


}
