/*
 * Provides the shopping cart service bean, relying only on the operations it inherits from
 * AbstractService.
 */
package com.fenvevo.module.mall.shoppingcart;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class TbShoppingCartService extends AbstractService<TbShoppingCartMapper, TbShoppingCart> {


}
