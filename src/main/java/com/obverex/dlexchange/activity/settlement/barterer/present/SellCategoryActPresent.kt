/*
 * Uploads pictures and invoice details for a settlement through a BartererSettlementModel and
 * reports the outcomes to a SellCategoryActView. upLoadPicture wraps a local file in a multipart
 * part, while uploadInvoice posts a string map holding outID, a remark and an image field. Both
 * observers register their Disposable with addDisposable and touch the view only while
 * isViewAttached is true. Both treat statusCode 0 as success and send either token constant to
 * goLogin.
 */
package com.obverex.dlexchange.activity.settlement.barterer.present

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.settlement.barterer.model.BartererSettlementModel
import com.obverex.dlexchange.activity.settlement.barterer.view.SellCategoryActView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class SellCategoryActPresent : BasePresenter<SellCategoryActView>() {

    val model = BartererSettlementModel()

    /**
     * position is never sent to the server. It is echoed to both upLoadPictureSuccess and
     * upLoadPictureString, so each result is tied to the index the upload was started for.
     */
    fun upLoadPicture(file: File, position: Int) {
        // The whole file becomes the request body, with media type multipart/form-data.
        var requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // MultipartBody.Part，这里的partName是用file
        var body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        model.upLoadPicture(body, object : Observer<BaseResponse2> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse2) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        val result = t.message
                        val gson = Gson()
                        // The reply message is read back as a list of strings through a TypeToken,
                        // and the whole list goes to the view together with the original position.
                        var bean = gson.fromJson<List<String>>(gson.toJson(result), object : TypeToken<List<String>>() {}.type)
                        bean.let {
                            view.upLoadPictureSuccess(bean, position)
                        }
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.upLoadPictureString(t.message.toString(), position)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    // Errors use the same callback as a nonzero status, so the view receives the
                    // message text and the position either way.
                    view.upLoadPictureString(e.message.toString(), position)
                }
            }
        })
    }

    /**
     * The three values are sent unchanged under their parameter names. Any nonzero statusCode
     * other than the token constants, or an error, goes to uploadInvoiceFail.
     */
    fun uploadInvoice(outID: String,
                      outInvoremark: String,
                      outInvoimg: String) {
        val map = mutableMapOf("outID" to outID,
                "outInvoremark" to outInvoremark,
                "outInvoimg" to outInvoimg)
        model.uploadInvoice(map, object : Observer<BaseResponse> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.uploadInvoiceSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        view.goLogin()
                    } else {
                        view.uploadInvoiceFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.uploadInvoiceFail(e.message.toString())
                }
            }
        })
    }
}
