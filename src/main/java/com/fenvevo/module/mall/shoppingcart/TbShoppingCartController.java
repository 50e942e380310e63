/*
 * Overrides cart saving under /tb/shopping/cart so that an item the service already finds has its
 * quantity increased instead of a second row being inserted.
 */
package com.fenvevo.module.mall.shoppingcart;

import com.fenvevo.base.AbstractController;
import com.fenvevo.base.vo.ResultVO;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tb/shopping/cart")
public class TbShoppingCartController extends AbstractController<TbShoppingCartService, TbShoppingCart> {

    @Override
    public ResultVO save(TbShoppingCart tbShoppingCart) {

        // The submitted entity is used as the lookup criteria. Code 200 with the saved entry means
        // a new line was added; code 201 with no data means the existing line's num went up by
        // exactly one, whatever num was submitted.
        TbShoppingCart entity = service.get(tbShoppingCart).orElse(null);

        ResultVO resultVO = new ResultVO<>();

        if (entity == null) {
            service.save(tbShoppingCart);
            resultVO.setCode(200);
            return resultVO.set(tbShoppingCart);
        } else {
            entity.setNum(entity.getNum() + 1);
            service.save(entity);
            resultVO.setCode(201);
            return resultVO;
        }

    }
}
