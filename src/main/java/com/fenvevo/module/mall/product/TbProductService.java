package com.fenvevo.module.mall.product;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class TbProductService extends AbstractService<TbProductMapper, TbProduct> {

    /**
     * Copies only the status onto the stored product. An unknown id changes nothing.
     */
    public void changeStatus(TbProduct tbProduct) {

        dao.findById(tbProduct.getId()).ifPresent(x -> {

            x.setStatus(tbProduct.getStatus());
            save(x);

        });

    }

    /**
     * The stock check and the decrement run under this instance's lock. When stock falls short,
     * nothing is saved and the caller is not told.
     */
    public synchronized void sellOne(TbProduct tbProduct) {

        // stock is the quantity sold, not a condition: look up by id, and sell only what is in stock
        dao.findById(tbProduct.getId()).filter(x -> x.getStock() >= tbProduct.getStock()).ifPresent(x -> {
            x.setStock(x.getStock() - tbProduct.getStock());
            save(x);
        });

    }

}
