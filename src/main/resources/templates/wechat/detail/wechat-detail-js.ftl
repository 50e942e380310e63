const app = getApp()

Page({
  data: {
    entity: {}
  },
  onLoad (options) {
    wx.request({
      url: app.globalData.baseUrl + '${requestUri}/entity',
      data: { id: options.id },
      success: res => {
        this.setData({ entity: res.data.data || {} })
      }
    })
  }
})
