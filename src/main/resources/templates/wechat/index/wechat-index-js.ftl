const app = getApp()

Page({
  data: {
    list: []
  },
  onShow () {
    wx.request({
      url: app.globalData.baseUrl + '${requestUri}/list',
      success: res => {
        this.setData({ list: res.data.data || [] })
      }
    })
  },
  toDetail (e) {
    wx.navigateTo({ url: '/pages/${(wechat.fileName!)?js_string}/detail?id=' + e.currentTarget.dataset.id })
  },
  toForm () {
    wx.navigateTo({ url: '/pages/${(wechat.fileName!)?js_string}/form' })
  }
})
