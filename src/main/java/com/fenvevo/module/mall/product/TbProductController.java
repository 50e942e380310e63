/*
 * Exposes products under /tb/product with a statistics endpoint, a save override and a status
 * change endpoint. The statistics endpoint loads every product matching the query object, counts
 * each one once by status and once by stock level in a local counter object, and returns that
 * object. Saving gives new products a generated product id, and status changes are passed to the
 * service.
 */
package com.fenvevo.module.mall.product;

import com.fenvevo.base.AbstractController;
import com.fenvevo.base.util.IdGen;
import com.fenvevo.base.vo.ResultVO;

import java.util.List;

import lombok.Getter;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tb/product")
public class TbProductController extends AbstractController<TbProductService, TbProduct> {

    @GetMapping("info/count")
    public ResultVO stat(TbProduct tbProduct) {

        List<TbProduct> list = service.findList(tbProduct);

        // Lombok generates getters for these counters; the enclosing method updates the private
        // fields directly, which Java allows.
        @Getter
        class ProductStat {

            private int online = 0;
            private int offline = 0;
            private int stock_normal = 0;
            private int stock_low = 0;
            private int stock_empty = 0;
            private int trash = 0;
        }

        ProductStat stat = new ProductStat();

        for (TbProduct x : list) {

            // A null status, or one other than ON, OFF or TRASH, is counted in none of these three
            // totals, so their sum can be less than the list size.
            if ("ON".equals(x.getStatus())) {
                stat.online++;
            } else if ("OFF".equals(x.getStatus())) {
                stat.offline++;
            } else if ("TRASH".equals(x.getStatus())) {
                stat.trash++;
            }

            // The null check has to come first, because comparing a null Integer with < 6 would
            // throw on unboxing. Null or 0 counts as empty, any other value below 6 counts as low
            // (5 is low, 6 is normal, negative values are low), and everything else is normal.
            if (x.getStock() == null || x.getStock() == 0) {
                stat.stock_empty++;
            } else if (x.getStock() < 6) {
                stat.stock_low++;
            } else {
                stat.stock_normal++;
            }


        }

        return ResultVO.success(stat);

    }

    @Override
    public ResultVO save(TbProduct tbProduct) {

        // 商品编号只在新增时生成
        if (tbProduct.getId() == null) tbProduct.setProductId(IdGen.next());
        service.save(tbProduct);
        return success();
    }

    /**
     * Takes a JSON body with the id and the new status; the service writes the new status only if
     * a product with that id exists.
     */
    @PostMapping("changeStatus")
    public ResultVO changeStatus(@RequestBody TbProduct tbProduct) {

        service.changeStatus(tbProduct);

        return success();
    }

}
